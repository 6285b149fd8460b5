/*
 * Click handler that asks the viewer activity's controls object to refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.ImageViewerActivity;

public final class ViewerRefreshClickListener implements View.OnClickListener
{
    private ImageViewerActivity activity;
    
    public ViewerRefreshClickListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        this.activity.controls.refresh();
    }
}
