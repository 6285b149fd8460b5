package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener {

	private DialogHost d;
	
	ExitClickListener(DialogHost dialoghost)
	{
		super();
		d = dialoghost;
	}

	/**
	 * Starts the logout request, then closes the activity without waiting for it.
	 */
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		new LogoutTask(d.host.activity).execute();
        d.host.activity.finish();
	}
	
}
