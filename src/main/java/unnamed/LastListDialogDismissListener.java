/*
 * A dialog button listener that dismisses the dialog for any button; the message list view passed
 * to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopMessageLastListView;

public final class LastListDialogDismissListener implements
		android.content.DialogInterface.OnClickListener
{

	public LastListDialogDismissListener(
			WeShopMessageLastListView weShopMessageLastListView)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
