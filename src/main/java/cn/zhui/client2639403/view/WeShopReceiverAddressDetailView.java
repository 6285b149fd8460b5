/*
 * Shows one receiver address read-only and wires the edit and submit buttons to listener classes
 * that reach it through the static accessors. setData must run first. It splits the full address
 * into province, city and district, fills every view, puts the receiver's name in the header and
 * registers a result listener. receiverInfo can be replaced through setReceiverInfo, but only
 * setData fills the views.
 */
package cn.zhui.client2639403.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.AddressDetailResultListener;
import unnamed.EditReceiverClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.SubmitClickListener;

/**
 * One receiver address: it may be changed, or made the default one.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	/**
	 * A loading dialog made in setData and handed out by getDialog; it is null before then.
	 */
	private Dialog dialog;
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ws_receiver_detail, this);
	}

	public void setData(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		this.receiverInfo = info;
		this.dialog = LoadingDialog.create(activity);
		// Split on single spaces into at most four parts, the fourth holding the rest. Fewer words
		// leave the later areas blank: "A B" shows A and B with no district.
		String[] area = info.fullAddress.split(" ", 4);
		getProvinceView(this).setText(area[0]);
		getCityView(this).setText(area.length > 1 ? area[1] : "");
		getDistrictView(this).setText(area.length > 2 ? area[2] : "");
		getStreetView(this).setText(info.address);
		getNameView(this).setText(info.receiverName);
		getPhoneView(this).setText(info.mobileNumber);
		getPostCodeView(this).setText(info.postCode);
		// The header shows the receiver's name rather than a fixed title.
		activity.showHeader(info.receiverName, null);
		activity.addResultListener(new AddressDetailResultListener(this));
		findViewById(R.id.receiverEdit).setOnClickListener(new EditReceiverClickListener(this));
		findViewById(R.id.receiverSubmit).setOnClickListener(new SubmitClickListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Dialog getDialog(WeShopReceiverAddressDetailView view) {
		return view.dialog;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		// Swaps the stored address only; the views keep what setData put in them.
		view.receiverInfo = info;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiverProvince);
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiverCity);
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiverDistrict);
	}

	public static TextView getStreetView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiverStreet);
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiverName);
	}

	public static TextView getPhoneView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiverMobile);
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiverPostCode);
	}
}
