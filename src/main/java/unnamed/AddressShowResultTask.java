/*
 * Runnable that AddressLoadTask posts to the view's handler when the city request fails; it shows
 * that failed result's status message through the view's message helper.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

final class AddressShowResultTask implements Runnable
{
    private AddressLoadTask task;
    private CityListResult result;

    AddressShowResultTask(AddressLoadTask task, CityListResult result)
    {
        this.task = task;
        this.result = result;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.status.message);
    }
}
