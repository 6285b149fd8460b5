/*
 * Loads the children of the tapped city off the UI thread and opens the next picker level. A
 * failed status or an unavailable result shows a dialog on the UI thread; otherwise BaseActivity
 * starts for request 60234 with the cities list prefixed by the chosen path, the next level number
 * and a copy of that path. The loading dialog is dismissed on every path, exceptions included.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
	private CityClickListener owner;
	
	CityLoadTask(CityClickListener cityClickListener) {
		owner = cityClickListener;
	}

	@Override
	public final void run() {
		try {
			CityListResult result = ApiClient.loadCities(WeShopSelectCityView.getActivity(owner.adapter.view), ((CityItem) owner.adapter.items.get(owner.position)).id);

			if (!result.status.success) {
				// These dialogs are built on the UI thread.
				WeShopSelectCityView.getActivity(owner.adapter.view).runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(WeShopSelectCityView.getActivity(owner.adapter.view))
						.setIcon(R.drawable.icon)
						.setTitle(R.string.app_name)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.action_ok, new CityErrorDismissListener(CityLoadTask.this))
						.show();
					}
				});
			} else if (!result.available) {
				// A successful call with available false shows a fixed message instead of the
				// server's.
				WeShopSelectCityView.getActivity(owner.adapter.view).runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(WeShopSelectCityView.getActivity(owner.adapter.view))
						.setIcon(R.drawable.icon)
						.setTitle(R.string.app_name)
						.setMessage(R.string.ws_cities_error_message)
						.setNeutralButton(R.string.action_ok, new CityErrorDismissListener(CityLoadTask.this))
						.show();
					}
				});
			} else {
				// The tapped city joins the shared path only while the extras are built and is
				// removed again below, so this screen's path is unchanged on return. Example: with
				// path [A], tapping B at level 1 gives the next screen cities [A, B, children...],
				// level 2 and path [A, B], while this screen keeps [A].
				WeShopSelectCityView.getPreCities(owner.adapter.view).add((CityItem) owner.adapter.items.get(owner.position));
				
				Intent intent = new Intent(WeShopSelectCityView.getActivity(owner.adapter.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				result.cities.addAll(0, WeShopSelectCityView.getPreCities(owner.adapter.view));
				bundle.putSerializable("cityListInfo", result);
				bundle.putInt("level", WeShopSelectCityView.getLevel(owner.adapter.view) + 1);
				bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(owner.adapter.view).clone());
				WeShopSelectCityView.getPreCities(owner.adapter.view).remove(-1 + WeShopSelectCityView.getPreCities(owner.adapter.view).size());
				intent.putExtras(bundle);
				
				ActionItem actionItem = new ActionItem();
				actionItem.type = ActionDispatcher.TYPE_CITY_PICKER;
				intent.putExtra("ActionItem", actionItem);
				WeShopSelectCityView.getActivity(owner.adapter.view).startActivityForResult(intent, 60234);
			}
			WeShopSelectCityView.getDialog(owner.adapter.view).dismiss();
		} catch (Exception e) {
			WeShopSelectCityView.getDialog(owner.adapter.view).dismiss();
			e.printStackTrace();
		}
	}
}
