/*
 * Dialog button handler that starts a LogoutTask for the host activity and then finishes that
 * activity without waiting for the task.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener {

	private DialogHost dialogHost;
	
	ExitClickListener(DialogHost dialoghost)
	{
		super();
		dialogHost = dialoghost;
	}

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		new LogoutTask(dialogHost.host.activity).execute();
        dialogHost.host.activity.finish();
	}
	
}
