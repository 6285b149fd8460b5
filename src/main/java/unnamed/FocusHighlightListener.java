/*
 * Colours a grid item's background with the pressed highlight while it has focus and restores the
 * normal city colour when focus leaves; the item argument is unused.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MyGridImageTextItem;

public final class FocusHighlightListener implements View.OnFocusChangeListener
{
	public FocusHighlightListener(MyGridImageTextItem item)
	{
	}

	public final void onFocusChange(View view, boolean hasFocus)
	{
		if (hasFocus)
		{
			view.setBackgroundColor(view.getResources().getColor(R.color.highlight_pressed));
			return;
		}
		view.setBackgroundColor(view.getResources().getColor(R.color.city_normal));
	}
}
