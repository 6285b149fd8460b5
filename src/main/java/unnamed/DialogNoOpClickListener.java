/*
 * A dialog button listener whose constructor ignores the login view and whose onClick does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopLoginView;

public final class DialogNoOpClickListener implements
		android.content.DialogInterface.OnClickListener
{

	public DialogNoOpClickListener(WeShopLoginView weShopLoginView)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

}
