/*
 * Applies the server's answer to a quantity edit on the UI thread: on success it moves the running
 * total and stores the new quantity on the edited row, on failure it shows the server's message.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCartView;

final class BuyResultRunnable implements Runnable {
    private BuyTask task;
    private ActionResult result;

    BuyResultRunnable(BuyTask buyTask, ActionResult likeResult) {
        task = buyTask;
        result = likeResult;
    }

    @Override
    public final void run() {
        if(result.success) {
            // The total only moves when the edited row is checked, because only checked rows were
            // added to it by CartCheckListener.
            if (((CartItem) task.parent.parent.adapter.items.get(WeShopCartView.getEditPosition(task.parent.parent.adapter.cartView))).checked) {
                // Adds price times the change in quantity; e.g. price 12.5, old 2 and new 5 add
                // 37.5, while lowering 2 to 1 takes 12.5 off.
                WeShopCartView.setTotalPrice(task.parent.parent.adapter.cartView, Double.valueOf(WeShopCartView.getTotalPrice(task.parent.parent.adapter.cartView).doubleValue()
                        + (Double.parseDouble(((CartItem) task.parent.parent.adapter.items.get(WeShopCartView.getEditPosition(task.parent.parent.adapter.cartView))).product.price)) * (WeShopCartView.getNewQuantity(task.parent.parent.adapter.cartView) - WeShopCartView.getOldQuantity(task.parent.parent.adapter.cartView))));
                WeShopCartView.getTotalView(task.parent.parent.adapter.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotalPrice(task.parent.parent.adapter.cartView).doubleValue())));
            }
            ((CartItem) task.parent.parent.adapter.items.get(WeShopCartView.getEditPosition(task.parent.parent.adapter.cartView))).quantity = WeShopCartView.getNewQuantity(task.parent.parent.adapter.cartView);
            // Redraws the list so the row's count view shows the quantity just stored.
            WeShopCartView.getAdapter().notifyDataSetChanged();
        } else {
            // The row keeps its old quantity when the server refuses the change.
            WeShopCartView.showMessage(task.parent.parent.adapter.cartView, task.parent.parent.adapter.activity, result.message);
        }
    }
}
