package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

/**
 * The star of a shop item's page: marks the item as a favourite, or unmarks it.
 */
public final class FavoriteClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public FavoriteClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View clicked) {
		// The click does nothing unless AccessChecker allows it for the activity.
		if (AccessChecker.check(WeShopDetailPageView.getActivity(this.view))) {
			// The progress dialog opens before the thread starts, and FavoriteToggleRunnable
			// dismisses it when it ends.
			WeShopDetailPageView.getProgressDialog(this.view).show();
			new Thread(new FavoriteToggleRunnable(this)).start();
		}
	}
}
