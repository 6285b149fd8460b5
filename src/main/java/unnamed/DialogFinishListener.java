/*
 * Dialog button handler that finishes the activity of the person detail view to which the error
 * dialog's task belongs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.PersonDetailPageView;

final class DialogFinishListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    DialogFinishListener(PersonDetailErrorDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.owner.task.personDetailView).finish();
    }
}
