/*
 * Paints a grid item with the pressed highlight on ACTION_DOWN and restores the normal city colour
 * on up, outside or cancel; move events keep the highlight.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MyGridImageTextItem;

public final class TouchHighlightListener implements View.OnTouchListener
{
	public TouchHighlightListener(MyGridImageTextItem item)
	{
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			view.setBackgroundColor(view.getResources().getColor(R.color.highlight_pressed));
			return false;
		}
		if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE) || (event.getAction() == MotionEvent.ACTION_CANCEL))
			view.setBackgroundColor(view.getResources().getColor(R.color.city_normal));
		// Returns false on every path, so the view's own click and long-click handling still
		// receive the events.
		return false;
	}
}
