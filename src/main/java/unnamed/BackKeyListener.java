package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2639403.component.AlertDialogActivity;

/**
 * Back key closes the dialog and its host activity.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
	public BackKeyListener(AlertDialogActivity owner){
		activity=owner;
	}
	private AlertDialogActivity activity;
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
		}
		// Every key is reported as handled, so other keys never reach the dialog.
		return true;
	}
}
