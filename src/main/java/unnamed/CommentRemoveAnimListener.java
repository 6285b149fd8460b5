/*
 * Finishes deleting a comment once its row has faded out: removes the comment object from the list
 * view's items and notifies the adapter.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentRemoveAnimListener implements Animation.AnimationListener {
    private CommentRemoveAnimRunnable runnable;

    CommentRemoveAnimListener(CommentRemoveAnimRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // remove(Object) drops the first element equal to the comment, so it still works if the
        // item's position has shifted since the click.
        WeShopCommentListView.getCommentItems(this.runnable.task.listener.adapter.listView)
                .remove(this.runnable.task.listener.comment);
        WeShopCommentListView.getCommentAdapter(this.runnable.task.listener.adapter.listView).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
