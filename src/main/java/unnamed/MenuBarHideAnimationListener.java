/*
 * Keeps the menu bar's flags in step with its hide animation: animating is set when it starts, and
 * at its end the bar is marked not shown before animating is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2639403.view.BaseMenuBar;

/**
	* MenuBar Hide Animation Listener
	*/
public final class MenuBarHideAnimationListener implements Animation.AnimationListener {
	public MenuBarHideAnimationListener(BaseMenuBar menubar) {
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
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}


	private BaseMenuBar menuBar;
}
