/*
 * Dispatches the action of the first entry in the detail's links on click; the list needs at least
 * one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class OpenTabOneClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenTabOneClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).links.get(0).action, null);
	}
}
