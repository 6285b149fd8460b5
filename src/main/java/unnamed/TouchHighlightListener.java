package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.component.MyGridImageTextItem;

public final class TouchHighlightListener implements View.OnTouchListener
{
	public TouchHighlightListener(MyGridImageTextItem item)
	{
	}

	/**
	 * Pressed colour on down (0); resting colour on up (1), outside (4) or cancel (3).
	 */
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == 0)
		{
			view.setBackgroundColor(view.getResources().getColor(2131230812));
			return false;
		}
		if ((event.getAction() == 1) || (event.getAction() == 4) || (event.getAction() == 3))
			view.setBackgroundColor(view.getResources().getColor(2131230810));
		// Not consuming the event lets clicks still reach the view.
		return false;
	}
}
