package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.view.WeShopSelectCityView;

/**
 * Highlights a row on press and restores the level-based background afterwards.
 */
final class CityTouchListener implements View.OnTouchListener {
	private CityAdapter adapter;
	private int index;
	
	CityTouchListener(CityAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Moves are ignored so the highlight stays while the finger slides.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(2131230812));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// This must match the background logic in CityAdapter.getView, or rows change colour
			// after a touch.
			switch (WeShopSelectCityView.getLevel(adapter.view)) {
			case 1:
				if (index == 0) {
					view.setBackgroundResource(2131230811);
				} else {
					view.setBackgroundResource(2131230810);
				}
				break;
			case 2:
				if (index == 0) {
					view.setBackgroundResource(2131230811);
				} else if (index == 1) {
					view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(2131230811).replace("#ff", "#7f")));
				} else {
					view.setBackgroundResource(2131230810);
				}
				break;
			default:
				view.setBackgroundResource(2131230810);
				break;
			}
		}
		// Returns false so the click listener still fires.
		return false;
	}
}
