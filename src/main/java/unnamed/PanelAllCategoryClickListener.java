/*
 * Click handler for the panel's header row: it searches with category 0 and an empty tag and
 * keyword, then hides the panel.
 */
package unnamed;

import android.view.View;

final class PanelAllCategoryClickListener implements View.OnClickListener {

	// fields
	private ShopCategoryPanel panel;

	// constructor
	PanelAllCategoryClickListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	// implementation of OnClickListener
	@Override
	public final void onClick(View view) {
		this.panel.shopView.searchItems(0L, "", "");
		this.panel.hide();
	}
}
