/*
 * A tap on the panel container hides the category panel, and hide returns early when the panel is
 * already closed or mid-animation.
 */
package unnamed;

import android.view.View;

final class PanelToggleClickListener implements View.OnClickListener {

	// fields
	private ShopCategoryPanel panel;

	// constructor
	PanelToggleClickListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	// implementation of View.OnClickListener
	@Override
	public final void onClick(View view) {
		panel.hide();
	}
}
