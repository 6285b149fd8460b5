/*
 * Handles taps on an order row's second action by showing a confirmation dialog that cannot be
 * cancelled by back or outside taps. Its message ends with the second action's title and a
 * question mark. Confirming hands this listener to OrderLinkClickListener, and cancelling just
 * dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2639403.R;

final class ConfirmDialogClickListener implements View.OnClickListener{
	final MyOrderListAdapter adapter;
	final ItemHolder group;
	
	ConfirmDialogClickListener(MyOrderListAdapter listAdapter,ItemHolder orderGroup){
		adapter=listAdapter;
		group=orderGroup;
	}
	
	@Override
	public final void onClick(View view){
		// Needs actionItems to hold at least two entries, which the list adapter checks before
		// attaching this listener.
		new AlertDialog.Builder(adapter.activity).setTitle(adapter.activity.getResources().getString(R.string.dialog_message_title))
			.setMessage(adapter.activity.getResources().getString(R.string.dialog_confirm_message)+group.actionItems.get(1).title+"?")
			.setPositiveButton(adapter.activity.getResources().getString(R.string.dialog_confirm_button),new OrderLinkClickListener(this))
			.setNegativeButton(adapter.activity.getResources().getString(R.string.dialog_cancel_button),new CancelDialogListener(this))
			.setCancelable(false).show();
	}
}
