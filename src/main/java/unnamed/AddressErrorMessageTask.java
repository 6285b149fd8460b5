/*
 * Runnable that AddressErrorPostTask posts on the view's handler; it shows the cities_unavailable
 * string through the view's message helper, reaching the view through the task-to-listener chain.
 */
package unnamed;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

final class AddressErrorMessageTask implements Runnable
{
    private AddressErrorPostTask task;

    AddressErrorMessageTask(AddressErrorPostTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(this.task.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.task.listener.view), this.task.task.listener.view.getResources().getString(R.string.cities_unavailable));
    }
}
