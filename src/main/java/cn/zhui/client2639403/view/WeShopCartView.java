/*
 * Shows the cart from the weshop_cart layout. setData stores the server's cart answer, registers a
 * result handler, wires select-all and checkout, and posts CartUpdateTask to the main thread to
 * fill the list. Rows live in cartItems, each with a checked flag mirrored by position in
 * checkedMap; rows without a product are skipped by the total, by select-all's check and by
 * checkout. Select-all sums price times quantity of the checked goods into the total, and checkout
 * joins the checked goods' cart ids into the order request. The list adapter is static and set
 * through setCartAdapter.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.CartActivityResultHandler;
import unnamed.CartAdapter;
import unnamed.CartDismissListener;
import unnamed.CartItem;
import unnamed.CartItem2;
import unnamed.CartLoader;
import unnamed.CartUpdateTask;
import unnamed.DensityUtil;
import unnamed.OrderCartConfirmTask;

/**
 * The user's cart: the goods by shop, each with its check box, quantity and delete; the checked
 * goods make the total.
 */
public class WeShopCartView extends LinearLayout {
	/**
	 * Static, so one adapter is shared by every cart view; selectAll notifies it, so
	 * setCartAdapter must have run before.
	 */
	private static CartAdapter cartAdapter;

	/** Whether the row at each position is checked. */
	public HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ApiResponse cartResponse;
	private ArrayList<CartItem2> cartItems = new ArrayList<CartItem2>();
	/**
	 * The sum of the checked goods; selectAll sets it and reloadCart puts it back to 0.
	 */
	private Double totalPrice = Double.valueOf(0);
	private boolean allSelected;
	/**
	 * Starts at -1 until setEditPosition gives a position.
	 */
	private int editPosition = -1;
	private int oldQuantity;
	private int newQuantity;
	private Dialog quantityDialog;

	public WeShopCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_cart, this);
	}

	public void setData(BaseActivity activity, ApiResponse cart) {
		this.activity = activity;
		this.cartResponse = cart;
		activity.showHeader(activity.getString(R.string.cart_title), null);
		activity.addResultListener(new CartActivityResultHandler(this));
		getSelectAllView(this).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectAll(!WeShopCartView.this.allSelected);
			}
		});
		findViewById(R.id.cart_checkout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				checkout();
			}
		});
		// The first fill of the list is posted to the main thread rather than run inline.
		this.handler.post(new CartUpdateTask(this));
	}

	/** Opens the order of the checked entries; an order placed there reloads the cart (10009). */
	private void checkout() {
		StringBuilder cartIds = new StringBuilder();
		// Only checked rows that have a product go into the order.
		for (CartItem2 item : this.cartItems) {
			if (item.checked && item.product != null) {
				// A comma comes before every id but the first: checked ids 12 and 15 give "12,15",
				// and with none checked the param is just "&CartID=".
				cartIds.append(cartIds.length() > 0 ? "," : "").append(item.cartId);
			}
		}
		ActionItem order = new ActionItem();
		order.actionParam = "&CartID=" + cartIds;
		new OrderCartConfirmTask(this.activity, order, 1, null, null, null).execute();
	}

	/** Checks or unchecks every row, and the total follows. */
	private void selectAll(boolean checked) {
		double total = 0;
		// Each row's own flag and its checkedMap entry at the same index are set together so the
		// two agree.
		for (int i = 0; i < this.cartItems.size(); i++) {
			this.cartItems.get(i).checked = checked;
			this.checkedMap.put(i, checked);
			if (checked && this.cartItems.get(i).product != null) {
				// The price is parsed from text and multiplied by the quantity: "9.5" times 2 plus
				// "3" times 1 gives 22.0; unchecking leaves the total at 0, and a price that is
				// not a number throws NumberFormatException.
				total += Double.parseDouble(this.cartItems.get(i).product.price) * this.cartItems.get(i).quantity;
			}
		}
		this.totalPrice = Double.valueOf(total);
		// After the loop the select-all mark is refreshed, then the total text and the list.
		refreshSelection(this, this.cartItems);
		getTotalView(this).setText(DensityUtil.formatPrice(total));
		cartAdapter.notifyDataSetChanged();
	}

	/** Whether every goods row is checked, and the select-all mark to match. */
	public static void refreshSelection(WeShopCartView view, ArrayList items) {
		// An empty cart is never all selected; rows without a product never count against it.
		boolean all = !items.isEmpty();
		for (Object item : items) {
			// Each element is cast to CartItem, so the list must hold only CartItem entries.
			all &= ((CartItem) item).checked || ((CartItem) item).product == null;
		}
		view.allSelected = all;
		getSelectAllView(view).setImageResource(all ? R.drawable.checkbox_select : R.drawable.checkbox);
	}

	public void showCart(WeShopCartView view) {
		view.handler.post(new CartUpdateTask(view));
	}

	/** Loads the cart again; the total starts again from nothing. */
	public void reloadCart(WeShopCartView view) {
		// The total is cleared before the loader thread starts.
		view.totalPrice = Double.valueOf(0);
		new Thread(new CartLoader(view)).start();
	}

	public static void showMessage(WeShopCartView view, BaseActivity activity, String message) {
		// A plain message box whose OK button goes to CartDismissListener.
		new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(message)
				.setNeutralButton(R.string.action_ok, new CartDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static CartAdapter getAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static ApiResponse getCartResponse(WeShopCartView view) {
		return view.cartResponse;
	}

	public static void setCartResponse(WeShopCartView view, ApiResponse response) {
		view.cartResponse = response;
	}

	public static ArrayList<CartItem2> getCartItems(WeShopCartView view) {
		return view.cartItems;
	}

	public static void setCartItems(WeShopCartView view, ArrayList<CartItem2> items) {
		// Replaces the list; checkout and selectAll use whichever list is current.
		view.cartItems = items;
	}

	public static ListView getCartList(WeShopCartView view) {
		return (ListView) view.findViewById(R.id.cart_view);
	}

	public static TextView getTotalView(WeShopCartView view) {
		return (TextView) view.findViewById(R.id.cart_total);
	}

	public static ImageView getSelectAllView(WeShopCartView view) {
		return (ImageView) view.findViewById(R.id.cart_select_all);
	}

	public static boolean isAllSelected(WeShopCartView view) {
		return view.allSelected;
	}

	public static void setAllSelected(WeShopCartView view, boolean selected) {
		view.allSelected = selected;
	}

	public static Double getTotalPrice(WeShopCartView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopCartView view, Double price) {
		view.totalPrice = price;
	}

	public static int getEditPosition(WeShopCartView view) {
		return view.editPosition;
	}

	public static void setEditPosition(WeShopCartView view, int position) {
		view.editPosition = position;
	}

	public static int getOldQuantity(WeShopCartView view) {
		return view.oldQuantity;
	}

	public static void setOldQuantity(WeShopCartView view, int quantity) {
		view.oldQuantity = quantity;
	}

	public static int getNewQuantity(WeShopCartView view) {
		return view.newQuantity;
	}

	public static void setNewQuantity(WeShopCartView view, int quantity) {
		view.newQuantity = quantity;
	}

	public static Dialog getQuantityDialog(WeShopCartView view) {
		return view.quantityDialog;
	}

	public static void setQuantityDialog(WeShopCartView view, Dialog dialog) {
		view.quantityDialog = dialog;
	}

	public static Handler getHandler(WeShopCartView view) {
		return view.handler;
	}
}
