/*
 * Dispatches the detail's comments moreAction for the page's activity on click, with no
 * AccessChecker gate, unlike the buy and contact handlers.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class MoreCommentsClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public MoreCommentsClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).comments.moreAction, null);
	}
}
