/*
 * Fills the form for adding or changing a receiver address from the launching Intent, and keeps
 * what the area and save listeners use. setData reads IsModify and IsFirst. When changing, it
 * takes the ReceiverInfo extra, splits its full address into province, city and district and fills
 * every field. When adding, it starts from a new ReceiverInfo with empty fields. It then creates
 * the loading dialog and registers the result listener and the area and save clicks. The listener
 * classes reach the inputs and flags through the static accessors, each of which takes the view.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.AddressAddClickListener;
import unnamed.AddressCityResultListener;
import unnamed.AddressDialogNoopListener;
import unnamed.AddressSaveClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * A new receiver address (IsModify false), or a change to one (IsModify true, ReceiverInfo):
 * the area from the city picker, then the street, the receiver, the mobile number and the post
 * code.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public, and null until setData creates it.
	 */
	public Dialog progressDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	/**
	 * Taken from IsModify; it decides where receiverInfo comes from, which fields are filled and
	 * the header title.
	 */
	private boolean editMode;
	/** Whether the address becomes the default one: the user's first address does. */
	private boolean defaultFlag;
	/**
	 * Null until setSelectedCities is called; setData does not set it.
	 */
	private ArrayList<Parcelable> selectedCities;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ws_receiver_add, this);
	}

	public void setData(BaseActivity activity, Intent intent) {
		this.activity = activity;
		this.editMode = intent.getBooleanExtra("IsModify", false);
		// When adding, this stays as IsFirst; when changing, it is replaced below by the address's
		// own isDefault.
		this.defaultFlag = intent.getBooleanExtra("IsFirst", false);
		// When changing, the ReceiverInfo extra must be present, or reading fullAddress below
		// throws NullPointerException.
		this.receiverInfo = this.editMode ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		if (this.editMode) {
			// Splits on single spaces into at most four parts: province, city, district, and the
			// rest in the fourth. Example: "A B" leaves the district blank. An empty string still
			// gives one part, so area[0] always exists.
			String[] area = this.receiverInfo.fullAddress.split(" ", 4);
			getProvinceText(this).setText(area[0]);
			getCityText(this).setText(area.length > 1 ? area[1] : "");
			getDistrictText(this).setText(area.length > 2 ? area[2] : "");
			getAddressInput(this).setText(this.receiverInfo.address);
			getNameInput(this).setText(this.receiverInfo.receiverName);
			getMobileInput(this).setText(this.receiverInfo.mobileNumber);
			getPostCodeInput(this).setText(this.receiverInfo.postCode);
			// Changing an address keeps its own default state, whatever IsFirst said.
			this.defaultFlag = this.receiverInfo.isDefault;
		}
		this.progressDialog = LoadingDialog.create(activity);
		activity.showHeader(activity.getString(this.editMode ? R.string.receiver_edit : R.string.receiver_add), null);
		activity.addResultListener(new AddressCityResultListener(this));
		findViewById(R.id.receiverArea).setOnClickListener(new AddressAddClickListener(this));
		findViewById(R.id.receiverSave).setOnClickListener(new AddressSaveClickListener(this));
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(R.string.action_ok, new AddressDialogNoopListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.receiverAddress);
	}

	public static EditText getNameInput(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.receiverName);
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.receiverMobile);
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.receiverPostCode);
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiverProvince);
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiverCity);
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiverDistrict);
	}

	/**
	 * True for a first address when adding, or for an address that was already the default when
	 * changing, as setData leaves it.
	 */
	public static boolean getDefaultFlag(WeShopReceiverAddressAddView view) {
		return view.defaultFlag;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ArrayList<Parcelable> getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList<Parcelable> cities) {
		view.selectedCities = cities;
	}

	public static boolean isEditMode(WeShopReceiverAddressAddView view) {
		return view.editMode;
	}
}
