/*
 * Handles a press on any dialog button, since whichButton is not read. In result mode it records a
 * result code and closes the activity, or sends the user back to main; otherwise it dispatches the
 * activity's action item, if any.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2639403.component.AlertDialogActivity;
import cn.zhui.client2639403.main;

public final class DialogClickListener  implements DialogInterface.OnClickListener{
	public DialogClickListener(AlertDialogActivity owner){ activity=owner; }
	private AlertDialogActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		if (AlertDialogActivity.isResultMode(activity)) {
			switch (AlertDialogActivity.getResultType(activity)) {
				// Types 1, 2 and 6 set the matching result code; a type not listed sets no result
				// but still reaches finish below.
				case 1:
					activity.setResult(1);
					break;
				case 2:
					activity.setResult(2);
					break;
				case 6:
					activity.setResult(6);
					break;
				// Types 7 and 8 return before the finish call below; type 8 also adds a RELOAD
				// extra for main.
				case 7:
					Intent intent = new Intent(activity, main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 该Activity实例为最上层
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 如果该Activity已存在，则调用其onNewIntent方法
					activity.startActivity(intent);
					return;
				case 8:
					intent = new Intent(activity, main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 该Activity实例为最上层
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 如果该Activity已存在，则调用其onNewIntent方法
					intent.putExtra("RELOAD", true);
					activity.startActivity(intent);
					return;
			}
			activity.finish();
		} else {
			if (AlertDialogActivity.getActionItem(activity) != null) {
				ActionDispatcher.dispatch(activity, AlertDialogActivity.getActionItem(activity), null);
			}
		}
	}
}
