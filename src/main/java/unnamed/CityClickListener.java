/*
 * Acts on a tap in the city picker. A row at or past the current level is a new choice: below
 * level 2 CityLoadTask opens the next level on a new thread, and at level 2 the city joins the
 * chosen path, which is returned as result 10000. Rows 0 and 1 below that index are earlier
 * choices and close this screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2639403.view.WeShopSelectCityView;

final class CityClickListener implements View.OnClickListener {
	final CityAdapter adapter;
	final int position;
	
	CityClickListener(CityAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopSelectCityView.getDialog(adapter.view).show();
		if (position >= WeShopSelectCityView.getLevel(adapter.view)) {
			if (WeShopSelectCityView.getLevel(adapter.view) < 2) {
				new Thread(new CityLoadTask(this)).start();
			} else {
				WeShopSelectCityView.getPreCities(adapter.view).add((CityItem) adapter.items.get(position));
				
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity",
						WeShopSelectCityView.getPreCities(adapter.view));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(adapter.view).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.view).finish();
			}
		} else if (position == 1) {
			WeShopSelectCityView.getActivity(adapter.view).finish();
		} else if (position == 0) {
			// At level 2, row 0 also sets 10001, which CitySelectResultListener uses to close the
			// previous level as well.
			if (WeShopSelectCityView.getLevel(adapter.view) == 2) {
				WeShopSelectCityView.getActivity(adapter.view).setResult(10001);
			}
			WeShopSelectCityView.getActivity(adapter.view).finish();
		}
		WeShopSelectCityView.getDialog(adapter.view).dismiss();
	}
}
