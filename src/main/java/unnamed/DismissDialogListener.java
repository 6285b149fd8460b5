/*
 * Dialog button listener that only dismisses the dialog it belongs to; the list view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListView;

/**
 * 关闭对话框
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(CListView view) {
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
