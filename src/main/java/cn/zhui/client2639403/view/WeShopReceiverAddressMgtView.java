/*
 * Lists the user's receiver addresses from a ReceiverInfo2 and keeps that list for the list code
 * in other classes. setData stores the list and the loading dialog, registers the result listener
 * and runs AddressListInitTask on the UI thread. reload starts AddressLoadTask2 on a new thread. A
 * new list is stored with showReceivers and drawn again with updateView, which posts to the main
 * thread.
 */
package cn.zhui.client2639403.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.AddressListInitTask;
import unnamed.AddressLoadTask2;
import unnamed.AddressMgtResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo2;

/**
 * The user's receiver addresses: each one may be chosen (for an order) or opened, and a new one
 * added. The list reloads when an address is added or changed.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private Dialog dialog;
	private ReceiverInfo2 receiverList;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ws_receiver_list, this);
	}

	public void setData(BaseActivity activity, ReceiverInfo2 receivers) {
		this.activity = activity;
		this.receiverList = receivers;
		this.dialog = LoadingDialog.create(activity);
		activity.showHeader(activity.getString(R.string.receiver_list_title), null);
		activity.addResultListener(new AddressMgtResultListener(this));
		// runOnUiThread runs the task at once when called on the UI thread, and otherwise queues
		// it there.
		activity.runOnUiThread(new AddressListInitTask(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.findViewById(R.id.receiverAdd);
	}

	public static Dialog getDialog(WeShopReceiverAddressMgtView view) {
		return view.dialog;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return (ListView) view.findViewById(R.id.receiverList);
	}

	public static ReceiverInfo2 getReceiverList(WeShopReceiverAddressMgtView view) {
		return view.receiverList;
	}

	public static void reload(WeShopReceiverAddressMgtView view) {
		// Each call starts its own thread, so two calls in a row load twice.
		new Thread(new AddressLoadTask2(view)).start();
	}

	public static void showReceivers(WeShopReceiverAddressMgtView view, ReceiverInfo2 receivers) {
		// Stores the list only; the screen changes only after updateView.
		view.receiverList = receivers;
	}

	/** Shows the receivers again; callable from any thread. */
	public static void updateView(final WeShopReceiverAddressMgtView view) {
		// Posted through the main-looper handler because an adapter may only be notified on the UI
		// thread. The list must already hold a BaseAdapter, or the cast fails or getAdapter gives
		// null.
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				((BaseAdapter) getListView(view).getAdapter()).notifyDataSetChanged();
			}
		});
	}
}
