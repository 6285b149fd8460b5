/*
 * Dialog button handler for an order group's link. It makes sure the second action carries the
 * first order's item id and order id, and adds the target uid to the first action. It then marks
 * the second action as default and dispatches it with the order view's extra parameters.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopMyOrderView;

final class OrderLinkClickListener implements DialogInterface.OnClickListener {
    private ConfirmDialogClickListener owner;

    OrderLinkClickListener(ConfirmDialogClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
			/* 更多项点击事件 */
        if (this.owner.group.actionItems.get(1).actionParam.indexOf("itemid") < 0) // 说明key不存在
        {
            this.owner.group.actionItems.get(1).actionParam += "&itemid=" + this.owner.group.orderItems.get(0).itemId;
        }
        if (this.owner.group.actionItems.get(1).actionParam.indexOf("OID") < 0) // 说明key不存在
        {
            this.owner.group.actionItems.get(1).actionParam += "&OID=" + this.owner.group.orderItems.get(0).orderId;
        }

        // The first action is updated here but is not dispatched by this handler.
        if (this.owner.group.actionItems.get(0).actionParam.indexOf("toUID") < 0) // 说明key不存在
        {
            this.owner.group.actionItems.get(0).actionParam += "&toUID=" + this.owner.group.toUid;
        }
        this.owner.group.actionItems.get(1).isDefault = true;
        ActionDispatcher.dispatch(this.owner.adapter.activity, this.owner.group.actionItems.get(1),
                WeShopMyOrderView.getExtraParams(this.owner.adapter.view), null, null);
    }
}
