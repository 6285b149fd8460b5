/*
 * Lists two pay methods, wallet with code 1 and card with code 2, in a ListView, and wires the
 * pay-later button. The order ids, the receiver id and the result code are read from the intent
 * each time their getter is called. The pay response and the progress dialog are stored by other
 * code through static setters, and getOrderInfo hands out the PayResultHandler created in
 * onCreate.
 */
package cn.zhui.client2639403;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.PayClickListener;
import unnamed.PayMethod;
import unnamed.PayMethodAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays an order ("TID"), or the orders of one checkout ("TIDs"): the user picks a pay method, or
 * takes the pay button to pay later. "ResultCode" is the result that a payment returns.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Filled in onCreate before the adapter is created.
	 */
	public ArrayList<PayMethod> payMethods = new ArrayList<PayMethod>();
	private PayResponse payResponse;
	private Dialog progressDialog;
	private PayResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		this.resultHandler = new PayResultHandler(this);
		this.payMethods.add(new PayMethod(this, getString(R.string.pay_method_wallet), 1));
		this.payMethods.add(new PayMethod(this, getString(R.string.pay_method_card), 2));
		((ListView) findViewById(R.id.pay_methods)).setAdapter(new PayMethodAdapter(this, this));
		findViewById(R.id.pay_later).setOnClickListener(new PayClickListener(this));
	}

	public void dismissProgressDialog() {
		// Does nothing when no dialog has been set.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}

	public static long getTid(WeShopPayActivity activity) {
		// Returns 0 when the TID extra is absent.
		return activity.getIntent().getLongExtra("TID", 0);
	}

	public static String getTids(WeShopPayActivity activity) {
		String tids = activity.getIntent().getStringExtra("TIDs");
		// Never null: an absent TIDs extra gives the empty string.
		return tids != null ? tids : "";
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.getIntent().getLongExtra("toUID", 0);
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		// Reads the ResultCode extra, and returns 0 when it is absent.
		return activity.getIntent().getIntExtra("ResultCode", 0);
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(WeShopPayActivity activity, Dialog dialog) {
		activity.progressDialog = dialog;
	}

	/** Where the pay service's answer goes. */
	public static PayResultHandler getOrderInfo(WeShopPayActivity activity) {
		return activity.resultHandler;
	}
}
