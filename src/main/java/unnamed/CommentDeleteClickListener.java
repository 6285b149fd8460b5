/*
 * Starts deleting one comment row off the UI thread: a click spawns a new thread running
 * CommentDeleteTask, which reads the adapter, comment and position kept here.
 */
package unnamed;

import android.view.View;

final class CommentDeleteClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final CommentItem comment;
    final int position;

    CommentDeleteClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        (new Thread(new CommentDeleteTask(this))).start();
    }
}
