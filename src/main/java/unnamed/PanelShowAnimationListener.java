/*
 * Tracks the panel's show animation. At the start it sets animating and schedules the container to
 * become visible after 400 ms, which matches the show animation's duration. At the end it sets
 * collapsed, meaning the panel is open, and clears animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2639403.view.WeShopShopHomeView;

final class PanelShowAnimationListener implements Animation.AnimationListener {

	// fields
	final ShopCategoryPanel panel;

	// constructor
	PanelShowAnimationListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	// implementation of Animation.AnimationListener
	@Override
	public final void onAnimationStart(Animation animation) {
		this.panel.animating = true;
		WeShopShopHomeView.getHandler(this.panel.shopView).postDelayed(
				new PanelRevealTask(this), 400L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.panel.collapsed = true;
		this.panel.animating = false;
	}
}
