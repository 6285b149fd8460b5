/*
 * Shows a buy-now order and keeps the state that the quantity, submit and action listeners work on
 * while the order is placed. setData must run once before anything else. It stores the activity
 * and order, parses the shipping fee and unit price to get the first total, fills the goods,
 * address, quantity and total views, and wires the clicks. The fields are private, so the listener
 * classes can reach them only through the static accessors, each of which takes the view as its
 * first argument. Quantity, comment, coupon, shipping and total are kept here between clicks.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmResult;
import unnamed.OrderPriceResult;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitConfirmListener;
import unnamed.QuantityDialogClickListener;

/**
 * A buy-now order before it is placed: the goods, how many (the quantity dialog re-prices it),
 * where they go, a comment to the seller and the total.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	/**
	 * Bound to the main looper, so a Runnable posted from a background thread runs where the views
	 * may be touched.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private OrderConfirmResult orderInfo;
	private OrderPriceResult orderResult;
	private Dialog progressDialog;
	private Dialog quantityDialog;
	/**
	 * Starts as the order item's quantity; the total is worked out from it only once, in setData.
	 */
	private int quantity;
	private boolean quantityChanged;
	/**
	 * Starts as an empty string rather than null, and changes only through setComment.
	 */
	private String comment = "";
	/**
	 * Zero until setCouponAmount is called; setData leaves it alone, so the first total takes no
	 * coupon off.
	 */
	private double couponAmount;
	private double shippingAmount;
	/**
	 * Set first in setData as unit price times quantity plus shipping; after that it changes only
	 * through setTotalPrice.
	 */
	private double totalPrice;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		// Inflating here lets the findViewById calls in setData and the accessors find their
		// children, but setData must still run before the view is used.
		LayoutInflater.from(context).inflate(R.layout.weshop_order_submit, this);
	}

	public void setData(BaseActivity activity, OrderConfirmResult order) {
		this.activity = activity;
		this.orderInfo = order;
		this.progressDialog = LoadingDialog.create(activity);
		this.quantity = order.item.quantity;
		// Parsed once here. A malformed string throws NumberFormatException and a null one throws
		// NullPointerException, so setData stops before any view is filled.
		this.shippingAmount = Double.parseDouble(order.shipping);
		// Example: price "12.50", quantity 2 and shipping "5" give 12.5 × 2 + 5 = 30.0.
		this.totalPrice = Double.parseDouble(order.item.price.amount) * this.quantity + this.shippingAmount;
		activity.showHeader(activity.getString(R.string.order_submit_title), null);
		((TextView) findViewById(R.id.order_goods)).setText(order.item.title);
		((TextView) findViewById(R.id.order_address)).setText(order.address != null ? order.address.receiverName + " "
				+ order.address.fullAddress : activity.getString(R.string.order_no_address));
		getQuantityText(this).setText("" + this.quantity);
		// Two decimals in the default locale after the prefix string, so the 30.0 above shows as
		// the prefix then "30.00".
		getTotalPriceText(this).setText(getPricePrefix(this) + String.format("%.2f", this.totalPrice));
		getQuantityText(this).setOnClickListener(new QuantityDialogClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitClickListener(this));
		// The action row gets a title and a click only when the order has an action; otherwise
		// GONE removes it from the layout.
		if (order.action != null) {
			((TextView) findViewById(R.id.order_action)).setText(order.action.title);
			findViewById(R.id.order_action).setOnClickListener(new OrderSubmitConfirmListener(this));
		} else {
			findViewById(R.id.order_action).setVisibility(GONE);
		}
	}

	/**
	 * Shows an alert titled with the app name; its one OK button has no listener, so it only
	 * closes the alert.
	 */
	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(message).setPositiveButton(R.string.action_ok, null)
				.show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static OrderConfirmResult getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static OrderConfirmResult.OrderItem getOrderItem(WeShopOrderSubmitView view) {
		return view.orderInfo.item;
	}

	/** The receiver that the order goes to, 0 for none. */
	public static long getAddressId(WeShopOrderSubmitView view) {
		return view.orderInfo.address != null ? view.orderInfo.address.id : 0;
	}

	public static String getDeliver(WeShopOrderSubmitView view) {
		// Always the string "express", whatever the order holds.
		return "express";
	}

	public static Dialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	/**
	 * Null until a caller stores a dialog with setQuantityDialog.
	 */
	public static Dialog getQuantityDialog(WeShopOrderSubmitView view) {
		return view.quantityDialog;
	}

	public static void setQuantityDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.quantityDialog = dialog;
	}

	public static int getQuantity(WeShopOrderSubmitView view) {
		return view.quantity;
	}

	/**
	 * Stores the number only. The quantity text and the total stay as they were until they are
	 * updated through getQuantityText, setTotalPrice and getTotalPriceText.
	 */
	public static void setQuantity(WeShopOrderSubmitView view, int quantity) {
		view.quantity = quantity;
	}

	public static boolean isQuantityChanged(WeShopOrderSubmitView view) {
		return view.quantityChanged;
	}

	public static void setQuantityChanged(WeShopOrderSubmitView view, boolean changed) {
		view.quantityChanged = changed;
	}

	public static EditText getCommentEdit(WeShopOrderSubmitView view) {
		// Looked up on each call; the box's text is kept apart from the comment field, which
		// changes only through setComment.
		return (EditText) view.findViewById(R.id.order_comment);
	}

	public static String getComment(WeShopOrderSubmitView view) {
		return view.comment;
	}

	public static void setComment(WeShopOrderSubmitView view, String comment) {
		view.comment = comment;
	}

	/** The last price that the server gave for the order. */
	public static void setOrderResult(WeShopOrderSubmitView view, OrderPriceResult result) {
		view.orderResult = result;
	}

	public static double getCouponAmount(WeShopOrderSubmitView view) {
		return view.couponAmount;
	}

	public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
		view.couponAmount = amount;
	}

	public static double getShippingAmount(WeShopOrderSubmitView view) {
		return view.shippingAmount;
	}

	public static void setShippingAmount(WeShopOrderSubmitView view, double amount) {
		view.shippingAmount = amount;
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	/**
	 * Stores the number only; the shown total changes only when its text is set through
	 * getTotalPriceText.
	 */
	public static void setTotalPrice(WeShopOrderSubmitView view, double price) {
		view.totalPrice = price;
	}

	public static TextView getTotalPriceText(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_total);
	}

	public static TextView getQuantityText(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_quantity);
	}

	/**
	 * Read from resources on each call, through the view's own context rather than the activity.
	 */
	public static String getPricePrefix(WeShopOrderSubmitView view) {
		return view.getContext().getString(R.string.order_price_prefix);
	}
}
