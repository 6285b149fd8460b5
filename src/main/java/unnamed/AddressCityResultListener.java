/*
 * Fills the address form from the city picker's result. Up to three CityItem entries, in the order
 * province, city, district, set both the shown name and the id on the receiver info, and each
 * level stops when the list runs out.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

public final class AddressCityResultListener implements ActivityResultListener
{
	private WeShopReceiverAddressAddView view;
	
	public AddressCityResultListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the request code AddressLoadTask passes to startActivityForResult, paired with
		// result code 10000, is handled; any other result leaves the form unchanged.
		if ((requestCode != 60234) || (resultCode != 10000))
			return;
		
		WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
		if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) == null) || (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() <= 0))
			return;
		
		WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
		// Each further level needs one more list entry. With two items, province and city are set,
		// and the district text and id keep their previous values.
		if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() <= 1)
			return;
		
		WeShopReceiverAddressAddView.getCityText(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).city = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
		if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() <= 2)
			return;
		
		WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
	}
}
