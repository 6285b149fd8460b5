/*
 * Retry button of the person detail error dialog: starts the view's load task on a new thread and
 * shows the view's dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.PersonDetailPageView;

final class DialogStartThreadListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    DialogStartThreadListener(PersonDetailErrorDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new Thread(PersonDetailPageView.getLoadTask(this.owner.task.personDetailView))).start();
        PersonDetailPageView.getDialog(this.owner.task.personDetailView).show();
    }
}
