/*
 * Tracks the panel's hide animation. While the animation runs, the animating flag blocks any new
 * show or hide call. When it ends, the container and list both become GONE, collapsed is cleared
 * and the category adapter is refreshed.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideAnimationListener implements Animation.AnimationListener {

	// fields
	private ShopCategoryPanel panel;

	// constructor
	PanelHideAnimationListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	// implementation of AnimationListener
	@Override
	public final void onAnimationStart(Animation animation) {
		this.panel.animating = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.panel.panel.setVisibility(View.GONE);
		this.panel.listView.setVisibility(View.GONE);
		this.panel.collapsed = false;
		this.panel.animating = false;

		panel.adapter.notifyDataSetChanged();
	}
}
