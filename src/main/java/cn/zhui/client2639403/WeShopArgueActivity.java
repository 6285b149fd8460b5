package cn.zhui.client2639403;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueClickListener;
import unnamed.CloseClickListener;
import unnamed.LoadingDialog;

/**
 * A complaint about an order ("ActionItem", whose parameters name the order): the message goes to
 * the server, and the screen returns 60235 once it is taken.
 */
public class WeShopArgueActivity extends Activity {
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_argue);
		// Created but not shown here. The listeners reach it through getProgressDialog.
		this.progressDialog = LoadingDialog.create(this);
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueClickListener(this));
		findViewById(R.id.argue_close).setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * Read from the intent on each call. It is null when the extra is absent.
	 */
	public static ActionItem getOrder(WeShopArgueActivity activity) {
		return (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
	}

	public static EditText getMessageEdit(WeShopArgueActivity activity) {
		// The message field comes from the weshop_argue layout, so setContentView must have run
		// first.
		return (EditText) activity.findViewById(R.id.argue_message);
	}

	public static Dialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
