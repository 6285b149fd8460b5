/*
 * Handles taps on a group in the shop's category panel. A group with no children acts as a leaf:
 * it clears the search box and keyword, hides the panel, stores the group id as the current
 * category and searches within it. For every group it then updates the row's arrow, and it returns
 * false so the list still expands or collapses the group itself.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements
		ExpandableListView.OnGroupClickListener {

	// fields
	private ShopCategoryPanel panel;
	private ArrayList categories;

	// constructor
	CategoryGroupClickListener(ShopCategoryPanel panel, ArrayList list) {
		this.panel = panel;
		this.categories = list;
	}

	// implementation of OnGroupClickListener
	@Override
	public final boolean onGroupClick(ExpandableListView listView, View view,
			int position, long id) {
		CategoryGroup group = (CategoryGroup) this.categories
				.get(position);
		if (group.children.size() == 0) {
			WeShopShopHomeView.getSearchEditText(this.panel.shopView).setText("");
			this.panel.hide();
			WeShopShopHomeView.setCategoryId(this.panel.shopView, group.id);
			WeShopShopHomeView.setKeyword(this.panel.shopView,  "");
			
			this.panel.shopView.searchItems(WeShopShopHomeView.getCategoryId(panel.shopView), "",
					"");
		}
		// The expansion state is read before the default toggle runs, so an expanded group gets
		// the arrow for the collapsed state it is about to enter.
		if (panel.listView.isGroupExpanded(position))
			((ImageView) view.findViewById(R.id.category_indicator))
					.setImageResource(R.drawable.unexpand_arrow);
		else
			((ImageView) view.findViewById(R.id.category_indicator))
					.setImageResource(R.drawable.expand_arrow);
		return false;
	}
}
