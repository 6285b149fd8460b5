/*
 * Worker-thread step of adding an address: fetches the city list, then takes one of three
 * branches. A failed status posts its server message, an available list opens the city picker for
 * a result, and otherwise an unavailable-cities message is posted. The picker's answer returns
 * through AddressCityResultListener.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

final class AddressLoadTask implements Runnable
{
    final AddressAddClickListener listener;

    AddressLoadTask(AddressAddClickListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
        try
        {
            Intent intent;
            CityListResult resultData = ApiClient.loadCities(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
            if (!resultData.status.success)
            {
                AddressShowResultTask task = new AddressShowResultTask(this, resultData);
                WeShopReceiverAddressAddView.getHandler(this.listener.view).post(task);
            }
            else if (resultData.available)
            {
                // The picker is BaseActivity driven by an ActionItem of type TYPE_CITY_PICKER; it
                // gets the whole result under cityListInfo, starts at level 0, and request code
                // 60234 must match AddressCityResultListener.
                intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", resultData);
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.type = ActionDispatcher.TYPE_CITY_PICKER;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
            }
            else
            {
                WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressErrorPostTask(this));
            }
            // The dialog from AddressAddClickListener is dismissed after every branch and again in
            // the catch, so an exception does not leave it showing.
            listener.view.progressDialog.dismiss();
        }
        catch (Exception e)
        {
            listener.view.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
