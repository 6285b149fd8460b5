/*
 * Dispatches the action of the third entry in the detail's links on click; the list needs at least
 * three entries, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class OpenTabThreeClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenTabThreeClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).links.get(2).action, null);
	}
}
