/*
 * Runs on the cart handler after a delete succeeds and fades the row out over 500 ms, handing over
 * to AnimationEndListener when the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class DeleteAnimationRunnable implements Runnable {
    final DeleteCartTask task;

    DeleteAnimationRunnable(DeleteCartTask deleteCartTask) {
        task = deleteCartTask;
    }

    @Override
    public final void run() {
        // Three getParent steps up from the clicked delete button reach the view that fades.
        View view = (View) task.parent.view.getParent().getParent().getParent();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new AnimationEndListener(this));
        view.startAnimation(alphaAnimation);
    }
}
