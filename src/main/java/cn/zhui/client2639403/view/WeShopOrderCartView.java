/*
 * Builds an order confirmation from the cart. setData walks the shops in order and makes a flat
 * row list: a summary row for each shop, followed by one row per goods. Along the way it records
 * each shop's picture URLs by shop id, one CartItemEntry per goods keyed by running position, and
 * one CartOrderInfo per shop carrying the shop id in count. goodsTotal is the sum of the shop
 * totals. total starts equal to it and grows through addFreight. When the result has an address,
 * it is shown and a shipping calculation for it starts on its own thread. Listeners read and write
 * the receiver ids, the extra order parameters and the total through the static accessors.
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
import java.util.List;
import java.util.Map;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.AddressCheckClickListener;
import unnamed.CartItem;
import unnamed.CartItemEntry;
import unnamed.CartOpenClickListener;
import unnamed.CartOrderInfo;
import unnamed.DensityUtil;
import unnamed.DismissDialogClickListener;
import unnamed.FreightCalcRunnable;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartConfirmResult;
import unnamed.ReceiverClickListener;
import unnamed.ReceiverResultListener;

/**
 * The order that the checked cart entries make: the receiver (its choice sets each shop's
 * shipping), the goods by shop with a word to the seller for each, the total and the submit.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Per shop, its shipping: the first entry's count is the shop's id. */
	public List<List<CartOrderInfo>> groups = new ArrayList<List<CartOrderInfo>>();
	/** The pictures of each shop's goods, by shop id. */
	public Map<Integer, List> imageGroups = new HashMap<Integer, List>();
	/** The word to the seller of each goods, by its place in the order. */
	public Map<Integer, CartItemEntry> entries = new HashMap<Integer, CartItemEntry>();
	/**
	 * Bound to the main looper, for results coming back from background work.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private OrderCartConfirmResult cartInfo;
	private Dialog loadingDialog;
	/**
	 * Both ids are 0 until an address is known. setData sets them to the same value when the
	 * result carries one.
	 */
	private long receiverId;
	private long selectedReceiverId;
	/**
	 * appendParam joins pieces with no separator, so each piece must bring its own.
	 */
	private String orderExtra = "";
	/**
	 * goodsTotal stays the sum of the goods alone. total is that sum plus any shipping added.
	 */
	private double goodsTotal;
	private double total;

	public WeShopOrderCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_cart, this);
	}

	public void setData(BaseActivity activity, OrderCartConfirmResult info) {
		this.activity = activity;
		this.cartInfo = info;
		this.loadingDialog = LoadingDialog.create(activity);
		activity.showHeader(activity.getString(R.string.order_submit_title), null);
		ArrayList<CartItem> items = new ArrayList<CartItem>();
		for (OrderCartConfirmResult.Shop shop : info.shops) {
			// The summary row goes into items before its goods. Its count and total are only
			// complete after the inner loop.
			CartItem summary = new CartItem();
			summary.name = null;
			summary.title = shop.name;
			summary.groupId = shop.shopId;
			summary.hasImages = true;
			// Each shop gets its own Amount, so shop totals are never shared.
			summary.total = new CartItem.Amount();
			List<String> images = new ArrayList<String>();
			items.add(summary);
			for (OrderCartConfirmResult.Goods goods : shop.goods) {
				CartItem row = new CartItem();
				row.id = goods.itemId;
				row.name = goods.name + " × " + goods.count;
				// A row's price is the line total. For example, price 12.5 with count 2 gives
				// 25.0, and the shop's count and total grow by 2 and 25.0.
				row.price = goods.price * goods.count;
				summary.count += goods.count;
				summary.total.value += row.price;
				images.add(goods.imageUrl);
				CartItemEntry entry = new CartItemEntry(this);
				entry.itemId = goods.itemId;
				// The key is the map size before the put, so keys run 0, 1, 2 across all shops.
				// Two goods in the first shop and one in the second give keys 0 and 1, then 2.
				this.entries.put(this.entries.size(), entry);
				items.add(row);
			}
			// The map is keyed by shop id, so a repeated id keeps only the last shop's pictures.
			this.imageGroups.put(shop.shopId, images);
			CartOrderInfo freight = new CartOrderInfo(this);
			freight.count = shop.shopId;
			List<CartOrderInfo> group = new ArrayList<CartOrderInfo>();
			group.add(freight);
			this.groups.add(group);
			// Shop totals of 25.0 and 10.0 make goodsTotal 35.0.
			this.goodsTotal += summary.total.value;
		}
		setTotalLabel(this, this.goodsTotal);
		// With a total of 35.0 this shows the prefix followed by "35.00". String.format uses the
		// device's default locale, so the decimal mark follows it.
		getTotalView(this).setText(getTotalPrefix(this) + String.format("%.2f", this.total));
		OrderCartAdapter adapter = new OrderCartAdapter(this, items, activity);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		// The listener gets the adapter and is registered for activity results, so a receiver
		// chosen later reaches it.
		ReceiverResultListener receiverListener = new ReceiverResultListener(this, adapter);
		activity.addResultListener(receiverListener);
		if (info.address != null) {
			getAddressView(this).setText(info.address.receiverName + "  " + info.address.mobileNumber);
			getPhoneView(this).setText(info.address.fullAddress);
			getEmptyAddressView(this).setVisibility(GONE);
			this.receiverId = info.address.id;
			// The default receiver's shipping is asked for at once, as a chosen receiver's is.
			this.selectedReceiverId = info.address.id;
			new Thread(new FreightCalcRunnable(receiverListener, info.address)).start();
		} else {
			// With no address, the ids stay 0 and no shipping is requested, so the total stays at
			// the goods sum.
			getAddressView(this).setVisibility(GONE);
			getPhoneView(this).setVisibility(GONE);
		}
		findViewById(R.id.order_cart_receiver).setOnClickListener(new ReceiverClickListener(this));
		findViewById(R.id.order_cart_submit).setOnClickListener(new AddressCheckClickListener(this));
		findViewById(R.id.order_cart_open).setOnClickListener(new CartOpenClickListener(this));
	}

	/** Shows a shop's goods pictures in a row. */
	public void fillImages(List images, LinearLayout layout) {
		layout.removeAllViews();
		// Each picture is a 48 dp square, converted to pixels for this screen.
		int size = DensityUtil.dipToPx(this.activity, 48F);
		// The list is raw, so each element is cast to String when it is passed to display.
		for (Object url : images) {
			ImageView image = new ImageView(this.activity);
			layout.addView(image, size, size);
			this.activity.imageLoader.display(this.activity, (String) url, image, size, size, null, 0);
		}
	}

	public static void showAlert(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(R.string.action_ok, new DismissDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static OrderCartConfirmResult getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartInfo.cartId;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static long getSelectedReceiverId(WeShopOrderCartView view) {
		return view.selectedReceiverId;
	}

	public static void setSelectedReceiverId(WeShopOrderCartView view, long id) {
		view.selectedReceiverId = id;
	}

	public static String getRemarkText(WeShopOrderCartView view) {
		return "";
	}

	public static String getOrderExtra(WeShopOrderCartView view) {
		return view.orderExtra;
	}

	public static void appendParam(WeShopOrderCartView view, String param) {
		view.orderExtra += param;
	}

	public static Dialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static TextView getAddressView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_cart_address);
	}

	public static TextView getPhoneView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_cart_phone);
	}

	public static View getEmptyAddressView(WeShopOrderCartView view) {
		return view.findViewById(R.id.order_cart_no_address);
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		// A fixed symbol that does not depend on the view or the locale.
		return "¥";
	}

	public static String getTotalPrefix(WeShopOrderCartView view) {
		return view.getContext().getString(R.string.order_price_prefix);
	}

	public static double getTotal(WeShopOrderCartView view) {
		return view.total;
	}

	public static void addFreight(WeShopOrderCartView view, double freight) {
		// Each call adds to the running total until setTotalLabel resets it. For example, goods at
		// 35.0 with shipping of 6 and 8 give 49.0.
		view.total += freight;
	}

	/** The goods' sum, without shipping. */
	public static double getFreightLabel(WeShopOrderCartView view) {
		return view.goodsTotal;
	}

	/** Starts the total again from an amount, before the shops' shipping is added. */
	public static void setTotalLabel(WeShopOrderCartView view, double total) {
		view.total = total;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_cart_total);
	}
}
