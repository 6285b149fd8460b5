/*
 * Passes page load progress to the activity's window progress. WebView reports 0 to 100 while the
 * window progress bar runs to 10000, so progress is multiplied by 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2639403.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient
{
    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    
    @Override
    public final void onProgressChanged(WebView view, int progress)
    {
        //进度
        this.activity.setProgress(progress * 100);
    }
}
