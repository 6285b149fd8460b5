/*
 * Shows one order's detail. setData stores the activity and detail, sets the header, registers an
 * activity-result listener and calls showOrderDetail. showOrderDetail posts its work to the main
 * looper, so a loading thread can call setDetail and then showOrderDetail to redraw. Each redraw
 * builds a new list adapter and rebuilds the row of action buttons from the current detail.
 * loadRunnable is created once and handed out through getLoadRunnable.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.OrderDetailActionClickListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailPayClickListener;
import unnamed.OrderDetailRefundClickListener;
import unnamed.OrderDetailResultListener;
import unnamed.OrderInfo;

/**
 * One order: its goods (a tap opens one), the summary of buyer, amount and state, and the
 * order's buttons: the first pays, the second (such as close) acts without staying, the others
 * act.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final OrderDetailLoadTask loadRunnable = new OrderDetailLoadTask(this);
	private BaseActivity activity;
	private OrderInfo detail;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_detail, this);
	}

	public void setData(BaseActivity activity, OrderInfo detail) {
		this.activity = activity;
		this.detail = detail;
		activity.showHeader(activity.getString(R.string.order_detail_title), null);
		activity.addResultListener(new OrderDetailResultListener(this));
		showOrderDetail();
	}

	/** Shows the detail that is set; callable from any thread. */
	public void showOrderDetail() {
		// detail is read when the Runnable runs, not when it is posted, so the latest setDetail
		// before that moment is shown.
		this.uiHandler.post(new Runnable() {
			@Override
			public void run() {
				((ListView) findViewById(R.id.order_detail_list))
						.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, detail));
				LinearLayout buttons = (LinearLayout) findViewById(R.id.order_detail_actions);
				// The row is cleared first, so a redraw replaces the buttons instead of adding
				// more.
				buttons.removeAllViews();
				for (int i = 0; i < detail.actions.size(); i++) {
					ActionItem action = detail.actions.get(i);
					Button button = new Button(activity);
					button.setText(action.title);
					// Each listener is chosen by the button's position. With three actions, the
					// first gets the pay listener with its action, the second gets the refund
					// listener with no action, and the third gets the generic action listener.
					button.setOnClickListener(i == 0 ? new OrderDetailPayClickListener(WeShopOrderDetailPage.this, action)
							: i == 1 ? new OrderDetailRefundClickListener(WeShopOrderDetailPage.this)
									: new OrderDetailActionClickListener(WeShopOrderDetailPage.this, action));
					// Zero width with weight 1 gives every button an equal share of the row.
					buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				}
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderInfo getDetail(WeShopOrderDetailPage page) {
		return page.detail;
	}

	public static void setDetail(WeShopOrderDetailPage page, OrderInfo detail) {
		page.detail = detail;
	}

	public static OrderDetailLoadTask getLoadRunnable(WeShopOrderDetailPage page) {
		return page.loadRunnable;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage page) {
		return page.uiHandler;
	}

	/**
	 * OK is bound to an OrderDetailDismissListener that holds this page.
	 */
	public static void showError(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.action_ok, new OrderDetailDismissListener(page)).show();
	}
}
