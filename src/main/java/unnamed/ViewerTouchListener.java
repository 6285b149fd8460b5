/*
 * Reports each touch to the viewer's controls through onTouched and returns false, so the view
 * still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener
{
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent)
    {
        this.activity.controls.onTouched();
        return false;
    }
}
