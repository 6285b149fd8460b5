/*
 * Passes a finished city choice back up the picker chain: for request 60234, result 10000 is
 * forwarded with the same data and this screen finishes, and 10001 finishes it without a result;
 * other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener {
	
	private WeShopSelectCityView view;
	
	public CitySelectResultListener(WeShopSelectCityView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 60234
				&& resultCode == 10000) {
			WeShopSelectCityView.getActivity(view).setResult(10000, data);
			WeShopSelectCityView.getActivity(view).finish();
		} else if (requestCode == 60234
				&& resultCode == 10001) {
			WeShopSelectCityView.getActivity(view).finish();
		}
	}
}
