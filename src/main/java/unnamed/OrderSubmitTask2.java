/*
 * Worker-thread price query for the order. It sends goods id, quantity, address id and spec id,
 * then posts OrderSubmitResultTask with the answer to the view's handler, where the UI is updated.
 * If the query throws, only the stack trace is printed and nothing is posted, so the shown price
 * stays unchanged.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderSubmitView;

final class OrderSubmitTask2 implements Runnable
{
    final OrderSubmitClickListener2 clickListener;

    OrderSubmitTask2(OrderSubmitClickListener2 clickListener)
    {
        this.clickListener = clickListener;
    }

    public final void run()
    {
        try
        {
            OrderPriceResult result = ApiClient.queryOrderPrice(WeShopOrderSubmitView.getActivity(this.clickListener.owner.view), WeShopOrderSubmitView.getOrderItem(this.clickListener.owner.view).goodsId, WeShopOrderSubmitView.getQuantity(this.clickListener.owner.view), WeShopOrderSubmitView.getAddressId(this.clickListener.owner.view), WeShopOrderSubmitView.getOrderItem(this.clickListener.owner.view).specId);
            OrderSubmitResultTask task = new OrderSubmitResultTask(this, result);
            WeShopOrderSubmitView.getHandler(this.clickListener.owner.view).post(task);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
