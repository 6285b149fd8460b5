/*
 * Reports every touch to the viewer's controls, then gives the touched view focus on down or up if
 * it does not already have it. Returning false leaves the event for the view's own onTouchEvent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.ImageViewerActivity;

public final class ViewerTouchFocusListener implements View.OnTouchListener
{
    private ImageViewerActivity activity;

    public ViewerTouchFocusListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent)
    {
        this.activity.controls.onTouched();
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus())
                {
                    v.requestFocus();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
