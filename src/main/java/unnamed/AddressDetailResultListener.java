/*
 * When a screen started with request code 60234 returns result 10001, stores the returned
 * ReceiverInfo on the detail view and copies its address parts, name, phone and post code into the
 * text views.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener implements ActivityResultListener {
	
	private WeShopReceiverAddressDetailView detailView;
	
	public AddressDetailResultListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other result, including a cancel, leaves the screen
        // untouched.
        if (requestCode != 60234) {
            return;
        }
        if (resultCode != 10001) {
            return;
        }

        ReceiverInfo modifyInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
        WeShopReceiverAddressDetailView.setReceiverInfo(detailView, modifyInfo);
        // The full address is read as space-separated province, city, district and street.
        String provinceCityDistrict[] = modifyInfo.fullAddress.split(" ", 4);
        // The limit of 4 keeps later spaces inside the street part, e.g. "A B C D E" gives "A",
        // "B", "C" and "D E"; fullAddress needs at least three spaces for all four entries to
        // exist.
        WeShopReceiverAddressDetailView.getProvinceView(detailView).setText(provinceCityDistrict[0]);
        WeShopReceiverAddressDetailView.getCityView(detailView).setText(provinceCityDistrict[1]);
        WeShopReceiverAddressDetailView.getDistrictView(detailView).setText(provinceCityDistrict[2]);
        WeShopReceiverAddressDetailView.getStreetView(detailView).setText(provinceCityDistrict[3]);
        WeShopReceiverAddressDetailView.getNameView(detailView).setText(modifyInfo.receiverName);
        WeShopReceiverAddressDetailView.getPhoneView(detailView).setText(modifyInfo.mobileNumber);
        WeShopReceiverAddressDetailView.getPostCodeView(detailView).setText(modifyInfo.postCode);
    }
}
