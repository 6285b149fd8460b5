/*
 * Dispatches the action of the second entry in the detail's links on click; the list needs at
 * least two entries, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class OpenTabTwoClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenTabTwoClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).links.get(1).action, null);
	}
}
