/*
 * Feeds an expandable list from a tree of CategoryGroup: the top-level categories are the groups,
 * and their children are the rows beneath them. Each view is inflated anew on every call. Tapping
 * a child closes the panel, records the category on the shop view and searches its items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopShopHomeView;

/**
 * The categories of a shop's panel: groups with an arrow when they hold categories, and the
 * categories under them; a category searches its items.
 */
public final class CategoryAdapter extends BaseExpandableListAdapter {
	private final ShopCategoryPanel panel;
	private final BaseActivity activity;
	private final ArrayList<CategoryGroup> groups;

	public CategoryAdapter(ShopCategoryPanel panel, BaseActivity activity, ArrayList groups) {
		this.panel = panel;
		this.activity = activity;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public int getChildrenCount(int group) {
		return this.groups.get(group).children.size();
	}

	@Override
	public Object getGroup(int group) {
		return this.groups.get(group);
	}

	@Override
	public Object getChild(int group, int child) {
		return this.groups.get(group).children.get(child);
	}

	@Override
	public long getGroupId(int group) {
		return this.groups.get(group).id;
	}

	@Override
	public long getChildId(int group, int child) {
		return this.groups.get(group).children.get(child).id;
	}

	/**
	 * Category ids double as the list's ids, which this promises stay tied to the same entries.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int group, boolean expanded, View row, ViewGroup parent) {
		row = LayoutInflater.from(this.activity).inflate(R.layout.category_group_row, null);
		GroupIndicatorHolder holder = new GroupIndicatorHolder(this.panel);
		holder.indicator = (ImageView) row.findViewById(R.id.category_indicator);
		holder.label = (TextView) row.findViewById(R.id.category_label);
		CategoryGroup category = this.groups.get(group);
		holder.label.setText(category.name);
		// INVISIBLE rather than GONE keeps the arrow's space, so labels line up whether or not a
		// group can open.
		holder.indicator.setVisibility(category.children.isEmpty() ? View.INVISIBLE : View.VISIBLE);
		// The arrow follows the expanded flag that the list passes in for this group.
		holder.indicator.setImageResource(expanded ? R.drawable.expand_arrow : R.drawable.unexpand_arrow);
		return row;
	}

	@Override
	public View getChildView(int group, int child, boolean last, View row, ViewGroup parent) {
		row = LayoutInflater.from(this.activity).inflate(R.layout.category_child_row, null);
		GroupTitleHolder holder = new GroupTitleHolder(this.panel);
		holder.titleView = (TextView) row.findViewById(R.id.category_label);
		// Only two levels are shown: a child's own children get no rows.
		final CategoryGroup category = this.groups.get(group).children.get(child);
		holder.titleView.setText(category.name);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel hides first, and the category id is stored on the shop view before the
				// search starts; two empty strings fill the search's other arguments.
				CategoryAdapter.this.panel.hide();
				WeShopShopHomeView.setCategoryId(CategoryAdapter.this.panel.shopView, category.id);
				CategoryAdapter.this.panel.shopView.searchItems(category.id, "", "");
			}
		});
		return row;
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return true;
	}
}
