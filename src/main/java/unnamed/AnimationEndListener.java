package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2639403.view.WeShopCartView;

/**
 * Once the deleted row has faded, loads the cart again, so the row and an emptied shop are gone.
 */
final class AnimationEndListener implements Animation.AnimationListener {
	private final DeleteAnimationRunnable runnable;

	AnimationEndListener(DeleteAnimationRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The reload runs only at the end, so the row stays on screen until its fade has finished.
		WeShopCartView view = this.runnable.task.parent.parent.adapter.cartView;
		// reloadCart is given the view itself.
		view.reloadCart(view);
	}
}
