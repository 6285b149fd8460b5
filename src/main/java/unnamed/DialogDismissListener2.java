/*
 * Dialog button listener that dismisses its dialog for any button pressed; the shop view passed in
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopShopHomeView;

public final class DialogDismissListener2 implements
		DialogInterface.OnClickListener {

	public DialogDismissListener2(WeShopShopHomeView view) {
	}

	// implementation of DialogInterface.OnClickListener
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
