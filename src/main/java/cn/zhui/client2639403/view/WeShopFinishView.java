/*
 * Shows the outcome of a purchase from the intent extras and wires its buttons. setData must
 * follow construction, because the listeners reach the activity through getActivity.
 */
package cn.zhui.client2639403.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ConfirmResultListener;
import unnamed.GoHomeClickListener;
import unnamed.ResultListener;
import unnamed.SendToUserClickListener;
import unnamed.ShopFinishClickListener;

/**
 * The end of a purchase: whether the order is paid ("buyok"), the ways to the orders, to a chat
 * with the seller ("toUID") and home. Leaving it returns 1.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_finish, this);
	}

	public void setData(BaseActivity activity, Intent intent) {
		this.activity = activity;
		activity.showHeader(activity.getString(R.string.finish_title), null);
		((TextView) findViewById(R.id.finish_result))
				.setText(intent.getBooleanExtra("buyok", false) ? R.string.finish_ok : R.string.finish_unpaid);
		findViewById(R.id.finish_orders).setOnClickListener(new ShopFinishClickListener(this));
		long seller = intent.getLongExtra("toUID", 0);
		// Without a positive "toUID", the contact button is hidden; its listener is still set,
		// with 0 as the seller.
		findViewById(R.id.finish_contact).setVisibility(seller > 0 ? VISIBLE : GONE);
		findViewById(R.id.finish_contact).setOnClickListener(new SendToUserClickListener(this, seller));
		// Finish and step listeners are registered on the activity, which keeps them after this
		// call returns.
		activity.addFinishListener(new ConfirmResultListener(this));
		activity.addStepListener(new ResultListener(this));
		findViewById(R.id.finish_home).setOnClickListener(new GoHomeClickListener(this));
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
