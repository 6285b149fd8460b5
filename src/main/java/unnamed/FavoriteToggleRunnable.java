package unnamed;

import cn.zhui.client2639403.view.WeShopDetailPageView;

/**
 * Adds the item to the user's favourites, or removes it, on the server; the page then shows the
 * star and the favourite users, or the server's message.
 */
final class FavoriteToggleRunnable implements Runnable {
	final FavoriteClickListener listener;

	FavoriteToggleRunnable(FavoriteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopDetailPageView view = this.listener.view;
		// The direction comes from the current flag: an item not yet a favourite is added, one
		// already a favourite is removed.
		boolean add = !WeShopDetailPageView.getDetail(view).goods.favorited;
		try {
			FavoriteResult result = ApiClient.toggleFavorite(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getGoodsId(view), add);
			if (!result.status.success) {
				WeShopDetailPageView.getUiHandler(view).post(new ShowToastRunnable(this, result));
			} else if (add) {
				// Only the count changes here, on the worker thread and before the UI runnable is
				// posted. This method never touches the favorited flag.
				WeShopDetailPageView.getDetail(view).goods.favoriteCount++;
				WeShopDetailPageView.getUiHandler(view).post(new InsertItemRunnable(this, result));
			} else {
				WeShopDetailPageView.getDetail(view).goods.favoriteCount--;
				WeShopDetailPageView.getUiHandler(view).post(new RemoveItemRunnable(this, result));
			}
		} catch (Exception e) {
			// Any failure, parsing included, is shown with its message.
			ActionDispatcher.showError(WeShopDetailPageView.getActivity(view), e.getMessage(), null);
		}
		// The dialog is dismissed after success, refusal and exception alike.
		WeShopDetailPageView.getProgressDialog(view).dismiss();
	}
}
