/*
 * Gives rows pressed feedback on touch. On press the row takes the pressed colour. On any later
 * event other than a move, it returns to its resting look. For module rows that look is rebuilt
 * from the module's style and the row position, so it matches what ModuleItemAdapter.getView drew.
 * Rows of the options list only switch between the pressed and normal colours.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ModulePageLayout;

final class ItemTouchListener implements View.OnTouchListener {
	private ModuleItemAdapter adapter;
	private int position;

	ItemTouchListener(ModuleItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/** A row of the options list: highlight and resting colour only. */
	ItemTouchListener(OptionListAdapter adapter, int position) {
		// The adapter is left null here, which routes every release to the plain normal colour
		// below.
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent e) {
    	if(e.getAction() ==MotionEvent.ACTION_DOWN){
            view.setBackgroundColor(view.getResources().getColor(R.color.item_pressed));
        }else if(e.getAction() != MotionEvent.ACTION_MOVE && this.adapter == null){
			view.setBackgroundColor(view.getResources().getColor(R.color.item_normal));
        }else if(e.getAction() != MotionEvent.ACTION_MOVE){
			// Style 0 keeps whatever applyItemStyle sets, and other styles reset to the normal
			// colour first.
			if (this.adapter.module.style != 0) {
				view.setBackgroundColor(view.getResources().getColor(R.color.item_normal));
			}
			ModulePageLayout.applyItemStyle(this.adapter.layout, view, this.adapter.module.style);
			// Styles 8 and 9 overwrite the background with alternating colours by position, the
			// same choice getView makes; for example, position 3 gets the odd colour.
			if (this.adapter.module.style > 7) {
				if (this.adapter.module.style == 8) {
					if (this.position % 2 == 0) {
						view.setBackgroundColor(ModulePageLayout.getColors(this.adapter.layout).evenColor);
					} else {
						view.setBackgroundColor(ModulePageLayout.getColors(this.adapter.layout).oddColor);
					}
				} else if (this.adapter.module.style == 9) {
					if (this.position % 2 == 0) {
						view.setBackgroundColor(ModulePageLayout.getColors(this.adapter.layout).stripeEvenColor);
					} else {
						view.setBackgroundColor(ModulePageLayout.getColors(this.adapter.layout).stripeOddColor);
					}
				}
			}
    	}
		// Returning false leaves the event unconsumed, so the view's click listener still fires.
		return false;
	}
}
