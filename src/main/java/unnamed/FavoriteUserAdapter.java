/*
 * Supplies one round avatar view per favourite user and loads each avatar through the page
 * activity's imageLoader at one fixed square size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopDetailPageView;

/**
 * The avatars of the users who marked the item as a favourite, newest first.
 */
public final class FavoriteUserAdapter extends BaseAdapter {
	private final WeShopDetailPageView view;
	/**
	 * The list is held by reference, so changes made to that same list appear the next time the
	 * grid asks for the count and views.
	 */
	private final List<FavoriteUser> users;

	public FavoriteUserAdapter(WeShopDetailPageView view, List<FavoriteUser> users) {
		this.view = view;
		this.users = users;
	}

	@Override
	public int getCount() {
		return this.users.size();
	}

	@Override
	public Object getItem(int position) {
		return this.users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The user id doubles as the row id, so two entries for the same user share an id.
		return this.users.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a recycled RoundImageView is reused; any other convertView is dropped and a new
		// avatar is built.
		RoundImageView avatar = convertView instanceof RoundImageView ? (RoundImageView) convertView
				: new RoundImageView(parent.getContext());
		// The same pixel size goes to the layout params and to the loader's width and height, so
		// the cell and the requested picture match.
		int size = DensityUtil.dipToPx(parent.getContext(), 40);
		avatar.setLayoutParams(new AbsListView.LayoutParams(size, size));
		avatar.setContentDescription(this.users.get(position).name);
		// Because the view is a RoundImageView, the loader takes its round-picture path, at most
		// MAX_RUNNING loads at once, unless the URL is already cached.
		WeShopDetailPageView.getActivity(this.view).imageLoader.display(parent.getContext(),
				this.users.get(position).avatarUrl, avatar, null, size, size, null, 0);
		return avatar;
	}
}
