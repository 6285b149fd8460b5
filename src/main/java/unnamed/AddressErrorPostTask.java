/*
 * Posted by AddressLoadTask when the city list is not available; when run, it posts
 * AddressErrorMessageTask on the same handler, so the message appears one handler turn later.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

final class AddressErrorPostTask implements Runnable
{
    final AddressLoadTask task;

    AddressErrorPostTask(AddressLoadTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.getHandler(this.task.listener.view).post(new AddressErrorMessageTask(this));
    }
}
