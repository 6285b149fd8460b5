/*
 * Runs on the UI thread after a favorite is removed. It ends the favorite state, swaps the icon
 * and marks the goods not favorited, then removes the user from the favorite users list. It either
 * rebuilds the grid adapter or hides the favorites area.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopDetailPageView;

final class RemoveItemRunnable implements Runnable {

	private FavoriteResult item;
	private FavoriteToggleRunnable outer;

	RemoveItemRunnable(FavoriteToggleRunnable outer, FavoriteResult item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.onFavoriteFinished(outer.listener.view);
		WeShopDetailPageView.getFavoriteIcon(outer.listener.view).setImageResource(R.drawable.ico_goods_starhl);
		WeShopDetailPageView.getDetail(outer.listener.view).goods.favorited = false;
		// The scan runs from the end and stops at the first entry whose id matches, so at most one
		// is removed; with no match the list is unchanged.
		for (int i = WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers.size() - 1; i >= 0; i--) {
			if (WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers.get(i).id == item.user.id) {
				WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers.remove(i);
				break;
			}
		}
		// If users remain, the more button follows favoriteCount above 6 and the grid gets a new
		// adapter. An empty list hides the grid as INVISIBLE, which keeps its space, and the title
		// as GONE.
		if (WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers.size() > 0) {
			if (WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteCount > 6) {
				WeShopDetailPageView.getMoreFavoritesButton(outer.listener.view)
						.setVisibility(View.VISIBLE);
			} else {
				WeShopDetailPageView.getMoreFavoritesButton(outer.listener.view).setVisibility(View.GONE);
			}
			WeShopDetailPageView.setFavoriteAdapter(outer.listener.view, new FavoriteUserAdapter(outer.listener.view, WeShopDetailPageView.getDetail(outer.listener.view).goods.favoriteUsers));
			WeShopDetailPageView.getFavoriteGrid(outer.listener.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(outer.listener.view));
		} else {
			WeShopDetailPageView.getFavoriteGrid(outer.listener.view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavoriteTitle(outer.listener.view).setVisibility(View.GONE);
		}
	}
}
