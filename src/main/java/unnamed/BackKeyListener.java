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
		// Only the back key is reported as handled; other keys reach the dialog.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
