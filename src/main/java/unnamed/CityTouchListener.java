/*
 * Gives city rows pressed feedback: on press the row takes the highlight colour, and on any later
 * action other than a move it gets back the same level-and-index background CityAdapter sets.
 * Returning false leaves the event unconsumed, so the row's click listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopSelectCityView;

final class CityTouchListener implements View.OnTouchListener {
	private CityAdapter adapter;
	private int index;
	
	CityTouchListener(CityAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.highlight_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			switch (WeShopSelectCityView.getLevel(adapter.view)) {
			case 1:
				if (index == 0) {
					view.setBackgroundResource(R.color.city_selected);
				} else {
					view.setBackgroundResource(R.color.city_normal);
				}
				break;
			case 2:
				if (index == 0) {
					view.setBackgroundResource(R.color.city_selected);
				} else if (index == 1) {
					view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(R.color.city_selected).replace("#ff", "#7f")));
				} else {
					view.setBackgroundResource(R.color.city_normal);
				}
				break;
			default:
				view.setBackgroundResource(R.color.city_normal);
				break;
			}
		}
		return false;
	}
}
