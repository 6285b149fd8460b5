/*
 * Runs on the UI thread after a favorite succeeds. It shows the favorites title and grid, swaps
 * the icon and marks the goods favorited. It then puts the user first in the favorite users list
 * and rebuilds the grid adapter from that list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopDetailPageView;

final class InsertItemRunnable implements Runnable {

	private FavoriteResult item;
	private FavoriteToggleRunnable outer;

	InsertItemRunnable(FavoriteToggleRunnable outer, FavoriteResult item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getFavoriteTitle(outer.listener.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavoriteGrid(outer.listener.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.onFavoriteFinished(outer.listener.view);
		WeShopDetailPageView.getFavoriteIcon(outer.listener.view).setImageResource(R.drawable.ico_goods_star);
		WeShopDetailPageView.getDetail(outer.listener.view).goods.favorited = true;
		WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers.add(0, item.user);
		// The more button follows the server's favoriteCount, not the list size: a count of 7
		// shows it, and 6 hides it.
		if (WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteCount > 6) {
			WeShopDetailPageView.getMoreFavoritesButton(outer.listener.view)
					.setVisibility(View.VISIBLE);
		} else {
			WeShopDetailPageView.getMoreFavoritesButton(outer.listener.view).setVisibility(View.GONE);
		}
		// Only one entry is removed, from the end: six users plus the new one make seven, and the
		// last drops, leaving six.
		if (WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers.size() > 6) {
			WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers.remove(WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers.size() - 1);
		}
		// A new adapter is built over the list each time, instead of notifying the existing one.
		WeShopDetailPageView.setFavoriteAdapter(outer.listener.view, new FavoriteUserAdapter(outer.listener.view, WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers));
		WeShopDetailPageView.getFavoriteGrid(outer.listener.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(outer.listener.view));
	}
}
