/*
 * A dialog button handler that finishes the activity reached through the dialog host's own host,
 * whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener
{
	private DialogHost host;

	FinishClickListener(DialogHost host)
	{
		this.host = host;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.host.host.activity.finish();
	}
}
