/*
 * Applies a price quote on the handler's thread. On success it stores the result and the coupon
 * and shipping amounts, and when the quantity changed it recomputes and shows the total; on
 * failure it shows the server message.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderSubmitView;

final class OrderSubmitResultTask implements Runnable
{
    private OrderSubmitTask2 task;
    private OrderPriceResult result;

    OrderSubmitResultTask(OrderSubmitTask2 task, OrderPriceResult result)
    {
        this.task = task;
        this.result = result;
    }

    public final void run()
    {
        if (this.result.status.success)
        {
            WeShopOrderSubmitView.setOrderResult(this.task.clickListener.owner.view, this.result);
            // A coupon counts only when the quote has at least one coupon and a non-empty selected
            // amount; otherwise the discount is reset to 0 so an earlier coupon does not linger.
            if ((this.result.coupon.count > 0) && (this.result.coupon.selected != null) && (this.result.coupon.selected.amount != null) && (!this.result.coupon.selected.amount.equals("")))
                WeShopOrderSubmitView.setCouponAmount(this.task.clickListener.owner.view, Double.parseDouble(this.result.coupon.selected.amount));
            else
                WeShopOrderSubmitView.setCouponAmount(this.task.clickListener.owner.view, 0.0D);
            // Shipping follows the same rule: a missing shipping block or option, or an empty
            // amount, gives 0.
            if ((this.result.shipping != null) && (this.result.shipping.option != null) && (!this.result.shipping.option.amount.equals("")))
                WeShopOrderSubmitView.setShippingAmount(this.task.clickListener.owner.view, Double.parseDouble(this.result.shipping.option.amount));
            else
                WeShopOrderSubmitView.setShippingAmount(this.task.clickListener.owner.view, 0.0D);
            // The flag set by OrderQuantityChangeListener is cleared here, so a later quote
            // without a new change leaves the total and quantity views as they are.
            if (WeShopOrderSubmitView.isQuantityChanged(this.task.clickListener.owner.view))
            {
                WeShopOrderSubmitView.setQuantityChanged(this.task.clickListener.owner.view, false);
                // The total is unit price times quantity, minus coupon, plus shipping. For
                // example, price 12.50, quantity 3, coupon 5 and shipping 8 give 37.5 - 5 + 8 =
                // 40.5, shown as the prefix followed by 40.50.
                WeShopOrderSubmitView.setTotalPrice(this.task.clickListener.owner.view, Double.parseDouble(WeShopOrderSubmitView.getOrderItem(this.task.clickListener.owner.view).price.amount) * WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.view) - WeShopOrderSubmitView.getCouponAmount(this.task.clickListener.owner.view) + WeShopOrderSubmitView.getShippingAmount(this.task.clickListener.owner.view));
                WeShopOrderSubmitView.getTotalPriceText(this.task.clickListener.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.task.clickListener.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.task.clickListener.owner.view)) }));
                // The new quantity reaches the order item and its text view only after a
                // successful quote.
                WeShopOrderSubmitView.getOrderItem(this.task.clickListener.owner.view).quantity = WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.view);
                WeShopOrderSubmitView.getQuantityText(this.task.clickListener.owner.view).setText("" + WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.view));
            }
        }
        else
        {
            WeShopOrderSubmitView.showMessage(this.task.clickListener.owner.view, WeShopOrderSubmitView.getActivity(this.task.clickListener.owner.view), this.result.status.message);
        }
    }
}
