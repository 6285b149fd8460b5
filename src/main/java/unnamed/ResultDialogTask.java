/*
 * Shows the outcome of an API call on the given activity. If the status carries at least one
 * action, the return code, status text, first action and its UI control go to AlertDialogActivity,
 * started for a result. Otherwise a notice dialog shows the message with one cancel button handled
 * by NegativeClickListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.AlertDialogActivity;

// 显示API返回信息
final class ResultDialogTask implements Runnable {

	private ActionResult status;
	private Activity activity;
	private String message;
	
	ResultDialogTask(ActionResult status, Activity activity, String message) {
		this.status = status;
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		if(status != null && status.actions != null && status.actions.size() > 0) {
			
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", status.returnCode);
			intent.putExtra("Status", status.status);
			intent.putExtra("UIControl", status.actions.get(0).uiControl);
			intent.putExtra("ActionItem", status.actions.get(0));
			
			// The outcome comes back to this activity's onActivityResult under request code 60234.
			activity.startActivityForResult(intent, 60234);
			
		} else {
			(new AlertDialog.Builder(activity))
			.setIcon(R.drawable.dialog_alert_icon)
			.setTitle(R.string.dialog_title_notice)
			.setMessage(message)
			.setNegativeButton(R.string.button_cancel_label, new NegativeClickListener(this))
			.show();
		}
	}

}
