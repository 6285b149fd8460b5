package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2639403.view.WeShopCommentListView;

/**
 * Fades the deleted row out over 500 ms before it is removed from the list.
 */
final class CommentRemoveAnimRunnable implements Runnable {
    final CommentDeleteTask task;

    CommentRemoveAnimRunnable(CommentDeleteTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AlphaAnimation animation;
        (animation = new AlphaAnimation(1.0F, 0.0F)).setDuration(500L);
        animation.setAnimationListener(new CommentRemoveAnimListener(this));
        // The child index is the position minus the first visible one; a row scrolled off screen
        // gives no child, and its comment is removed at once.
        View row = WeShopCommentListView.getListView(this.task.listener.adapter.listView)
                .getChildAt(this.task.listener.position - WeShopCommentListView
                        .getListView(this.task.listener.adapter.listView).getFirstVisiblePosition());
        if (row == null)
            new CommentRemoveAnimListener(this).onAnimationEnd(animation);
        else
            row.startAnimation(animation);
    }
}
