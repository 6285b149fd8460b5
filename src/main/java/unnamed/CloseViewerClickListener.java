/*
 * Click handler that closes the image viewer activity it was built with by finishing it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.ImageViewerActivity;

public final class CloseViewerClickListener implements View.OnClickListener
{
    private ImageViewerActivity activity;
    
    public CloseViewerClickListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        this.activity.finish();
    }
}
