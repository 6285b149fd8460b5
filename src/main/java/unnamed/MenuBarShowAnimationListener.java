/*
 * Keeps the menu bar's flags in step with its show animation: animating is set when it starts, and
 * at its end the bar is marked shown before animating is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2639403.view.BaseMenuBar;

/**
	* MenuBar Show Animation Listener
	*/
public final class MenuBarShowAnimationListener implements Animation.AnimationListener {
	public MenuBarShowAnimationListener(BaseMenuBar menubar) {
		menuBar = menubar;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}


	private BaseMenuBar menuBar;
}
