package cn.zhui.client2639403.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.DialogClickListener;

/**
 * A status that carries an action, shown as a dialog: its button either returns the status's
 * return code to the caller (result mode) or runs the action.
 */
public class AlertDialogActivity extends Activity {
	private ActionItem actionItem;
	private int returnCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "ReturnCode" gives 0, which is not result mode, so the button runs the action.
		this.returnCode = getIntent().getIntExtra("ReturnCode", 0);
		this.actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The button shows the action's title when it has one; a null action or an empty title
		// falls back to the system "OK".
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_title_notice)
				.setMessage(getIntent().getStringExtra("Status"))
				.setPositiveButton(this.actionItem != null && this.actionItem.title.length() > 0
						? this.actionItem.title : getString(android.R.string.ok), new DialogClickListener(this))
				.setOnKeyListener(new BackKeyListener(this));
		// UIControl 1 leaves the user no way but the action's button.
		if (getIntent().getIntExtra("UIControl", 0) != 1) {
			builder.setNegativeButton(R.string.button_cancel_label, new FinishListener());
		}
		// Not cancelable, so back and outside taps don't close the dialog; the back key goes to
		// BackKeyListener instead.
		builder.setCancelable(false).show();
	}

	public static ActionItem getActionItem(AlertDialogActivity activity) {
		return activity.actionItem;
	}

	/**
	 * Only a positive code is result mode; 0 and negative codes mean the action is run.
	 */
	public static boolean isResultMode(AlertDialogActivity activity) {
		return activity.returnCode > 0;
	}

	public static int getResultType(AlertDialogActivity activity) {
		return activity.returnCode;
	}

	private final class FinishListener implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			finish();
		}
	}
}
