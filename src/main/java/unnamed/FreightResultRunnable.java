/*
 * Applies a freight response to the cart on the handler's thread. On success it writes each
 * matching shop's freight label and remark into its group, refreshes the adapter and the total
 * label, adds each positive freight amount to the cart total and shows the new total. On failure
 * it shows the server's message in an alert.
 */
package unnamed;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopOrderCartView;

final class FreightResultRunnable implements Runnable {
    private FreightCalcRunnable parent;
    private FreightResponse response;

    FreightResultRunnable(FreightCalcRunnable parent, FreightResponse response) {
        this.parent = parent;
        this.response = response;
    }

    public final void run() {
        if (this.response.status.success) {
            int i = 0;
            for (i = 0; i < this.parent.parent.cartView.groups.size(); i++) {
                // Each group's freight text is kept on the group's first order.
                CartOrderInfo cartOrderInfo = this.parent.parent.cartView.groups.get(i)
                        .get(0);
                for (int k = 0; k < this.response.items.size(); k++) {
                    // A group matches a response item when its first order's count equals the
                    // item's shopId. Every matching item writes in turn, so a later match
                    // overwrites an earlier one.
                    if (cartOrderInfo.count == this.response.items.get(k).shopId) {
                        // Type 1 puts the server text in the name and the detail's description in
                        // the remark. Types 0 and -1 put the local freight label in the name and
                        // the server text in the remark. Any other type leaves the order
                        // unchanged.
                        switch (this.response.items.get(k).freight.type) {
                            case 1:
                                cartOrderInfo.name = this.response.items.get(k).freight.text;
                                cartOrderInfo.remark = this.response.items.get(k).freight.detail
                                        .describe();
                                break;
                            case 0:
                            case -1:
                                cartOrderInfo.name = WeShopOrderCartView.getActivity(this.parent.parent.cartView)
                                        .getResources()
                                        .getString(R.string.freight_label);
                                cartOrderInfo.remark = this.response.items.get(k).freight.text;
                                break;
                        }
                    }
                }

            }
            this.parent.parent.holder.notifyDataSetChanged();
            // The label is set from getFreightLabel before the amounts below are added.
            WeShopOrderCartView.setTotalLabel(this.parent.parent.cartView, WeShopOrderCartView
                    .getFreightLabel(this.parent.parent.cartView));
            for (i = 0; i < this.response.items.size(); i++) {
                FreightResult freightResult = this.response.items.get(i).freight;
                // Only items with a type above 0 and a non-empty amount add to the total; for
                // example, amounts "5" and "8.5" add 13.5. A non-numeric amount makes parseDouble
                // throw.
                if ((freightResult.type > 0) && (freightResult.detail != null)
                        && (freightResult.detail.amount != null)
                        && (!freightResult.detail.amount.equals(""))) {
                    WeShopOrderCartView
                            .addFreight(this.parent.parent.cartView, Double.parseDouble(freightResult.detail.amount));
                }
            }

            // The total is shown after the prefix with two decimals; for example, 128.5 is shown
            // as "128.50".
            WeShopOrderCartView.getTotalView(this.parent.parent.cartView).setText(
                    WeShopOrderCartView.getTotalPrefix(this.parent.parent.cartView) + String.format("%.2f", WeShopOrderCartView.getTotal(this.parent.parent.cartView)));
            return;
        }
        WeShopOrderCartView
                .showAlert(this.parent.parent.cartView, WeShopOrderCartView
                        .getActivity(this.parent.parent.cartView), this.response.status.message);
    }
}
