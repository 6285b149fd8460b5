/*
 * Gives a module list item pressed feedback: ACTION_DOWN paints the pressed colour, and any event
 * other than down or move restores the item's look. In plain mode that is just the normal colour.
 * Otherwise the owner's style decides: the page layout reapplies the style, and styles 8 and 9
 * stripe rows by position. Returning false leaves the event to other handlers, such as the click
 * listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ModulePageLayout;

final class ModuleTouchListener implements View.OnTouchListener
{
	private ModuleState owner;
	private int position;

	ModuleTouchListener(ModuleState owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		// ACTION_MOVE is ignored so the pressed colour stays while the finger moves.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			view.setBackgroundColor(view.getResources().getColor(R.color.item_pressed));
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			if (this.owner.plainMode)
			{
				view.setBackgroundColor(view.getResources().getColor(R.color.item_normal));
			}
			else
			{
				// Style 0 skips the normal colour and leaves the background to applyItemStyle.
				if (this.owner.config.style != 0)
					view.setBackgroundColor(view.getResources().getColor(R.color.item_normal));
				ModulePageLayout.applyItemStyle(this.owner.pageLayout, view, this.owner.config.style);
				if (this.owner.config.style > 7)
				{
					if (this.owner.config.style == 8)
					{
						// striped rows: alternate colours by position
						if (this.position % 2 == 0)
							view.setBackgroundColor(ModulePageLayout.getColors(this.owner.pageLayout).evenColor);
						else
							view.setBackgroundColor(ModulePageLayout.getColors(this.owner.pageLayout).oddColor);
					}
					else if (this.owner.config.style == 9)
					{
						if (this.position % 2 == 0)
							view.setBackgroundColor(ModulePageLayout.getColors(this.owner.pageLayout).stripeEvenColor);
						else
							view.setBackgroundColor(ModulePageLayout.getColors(this.owner.pageLayout).stripeOddColor);
					}
				}
			}
		}
		return false;
	}
}
