/*
 * Shows the view's progress dialog, then starts AddressLoadTask on a new thread so the city list
 * loads off the click; that task dismisses the dialog on each of its paths.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener
{
    final WeShopReceiverAddressAddView view;

    public AddressAddClickListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    public final void onClick(View v)
    {
        this.view.progressDialog.show();
        new Thread(new AddressLoadTask(this)).start();
    }
}
