/*
 * Turns a list of ActionItems into menu bar rows, each an icon and label from menubar_list_item.
 * Types 100, 102, 101 and 105 get built-in home, refresh, settings and share icons, labels and
 * click handlers; every other item takes an icon chosen from its zid, actionId and title, falls
 * back to its iconUrl, and dispatches itself on tap. The package-level activity, title and menuBar
 * fields are what those click listeners read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.BaseMenuBar;

import java.util.ArrayList;

/**
	* MenuBar Adapter
	*/
public final class MenuBarAdapter extends BaseAdapter {
	public MenuBarAdapter(BaseMenuBar menubar, Activity activity, ArrayList list, String shareTitle) {
		menuBar = menubar;
		this.activity = activity;
		items = list;
		title = shareTitle;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem item = (ActionItem) items.get(i);
		View row;
		// A null entry gets no binding and the convert view is returned as is.
		if (item == null) {
			row = view;
		} else {
			MenuBarItemHolder holder;
			// A convert view is reused only when its tag is a MenuBarItemHolder; otherwise a row
			// is inflated and its icon and label are cached in a new holder on its tag.
			if (view == null || view.getTag() == null || !(view.getTag() instanceof MenuBarItemHolder)) {
				holder = new MenuBarItemHolder(this);
				row = inflater.inflate(R.layout.menubar_list_item, null);
				holder.icon = (ImageView) row.findViewById(R.id.menu_icon);
				holder.label = (TextView) row.findViewById(R.id.title);
				row.setTag(holder);
			} else {
				holder = (MenuBarItemHolder) view.getTag();
				row = view;
			}

			// Every branch sets a new click listener, so a recycled row takes the current item's
			// action.
			switch (item.type) {
				case 100:
					holder.icon.setBackgroundResource(R.drawable.ic_home);
					holder.label.setText(menuBar.getResources().getString(R.string.menu_home));
					row.setOnClickListener(new MenuBarHomeClickListener(this));
					break;
				case 102:
					holder.icon.setBackgroundResource(R.drawable.ic_refresh);
					holder.label.setText(menuBar.getResources().getString(R.string.label_refresh));
					row.setOnClickListener(new MenuBarRefreshClickListener(this));
					break;
				case 101:
					holder.icon.setBackgroundResource(R.drawable.ic_preferences);
					holder.label.setText(menuBar.getResources().getString(R.string.menu_setting));
					row.setOnClickListener(new MenuBarOptionsClickListener(this));
					break;
				case 105:
					holder.icon.setBackgroundResource(R.drawable.ic_share);
					holder.label.setText(menuBar.getResources().getString(R.string.menu_share));
					row.setOnClickListener(new MenuBarShareClickListener(this));
					break;
				default:
					// icon stays 0 when nothing matches or matching throws, as with a null title;
					// 0 sends the row to the iconUrl path.
					int icon = 0;
					try {
						Context context = activity;
						int zid = item.zid;
						int actionId = item.actionId;
						String label = item.title;
						// Checks run in order and the first match wins: an actionId 500 item whose
						// title contains both the label_tl_jb and label_l_sc strings gets
						// ic_public.
						if (actionId == 401) {
							icon = R.drawable.ic_add;
						} else if (zid == 5 && actionId == 1 && label.indexOf(context.getString(R.string.label_tl_tz)) != -1) {
							icon = R.drawable.ic_channel;
						} else if (actionId == 500 && label.indexOf(context.getString(R.string.label_tl_jb)) != -1) {
							icon = R.drawable.ic_public;
						} else if (actionId == 500 && label.indexOf(context.getString(R.string.label_tl_fk)) != -1) {
							icon = R.drawable.ic_complaint;
						} else if (actionId == 800) {
							icon = R.drawable.ic_comment;
						} else if (actionId == 500 && label.indexOf(context.getString(R.string.label_l_sc)) != -1) {
							icon = R.drawable.ic_fav_add;
						} else if (actionId == 500 && label.indexOf(context.getString(R.string.label_l_qxsc)) != -1) {
							icon = R.drawable.ic_fav_remove;
						} else if (actionId == 500 && label.indexOf(context.getString(R.string.label_l_fx)) != -1) {
							icon = R.drawable.ic_fans;
						} else if (label.indexOf(context.getString(R.string.label_z)) != -1 ||
								label.indexOf(context.getString(R.string.label_sz)) != -1) {
							icon = R.drawable.ic_at;
						} else if (label.indexOf(context.getString(R.string.label_pl)) != -1) {
							icon = R.drawable.ic_reply;
						} else if (label.indexOf(context.getString(R.string.label_sc)) != -1) {
							icon = R.drawable.ic_favrole;
						} else if (label.indexOf(context.getString(R.string.label_menu_item)) != -1) {
							icon = R.drawable.ic_menu_item;
						} else if (actionId == 500) {
							icon = R.drawable.ic_global;
						}
					} catch (Exception ex) {

					}

					if (icon != 0) {
						holder.icon.setBackgroundResource(icon);
					} else if (!item.iconUrl.equals("")) {
						item.iconUrl = item.iconUrl.replace("32x32", "64x64");
						BaseMenuBar.getImageLoader(menuBar).display(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
					}
					// An empty title leaves the label as it was.
					if (!item.title.equals("")) {
						holder.label.setText(item.title);
					}
					row.setOnClickListener(new MenuBarItemClickListener(this, item));
			}

		}
		return row;
	}

	Activity activity;
	String title;
	final BaseMenuBar menuBar;
	private ArrayList items;
	private LayoutInflater inflater;
}
