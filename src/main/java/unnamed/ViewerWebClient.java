/*
 * Handles web view load results for the image viewer. A load error shows a long toast with the
 * errorhint text and the error description, while a finished page only calls the base behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2639403.ImageViewerActivity;
import cn.zhui.client2639403.R;

public final class ViewerWebClient extends WebViewClient
{
    private ImageViewerActivity activity;
    
    public ViewerWebClient(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    
    //加载失败
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // errorCode and failingUrl are not shown to the user.
        Toast.makeText(this.activity, this.activity.getString(R.string.errorhint) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
    }
}
