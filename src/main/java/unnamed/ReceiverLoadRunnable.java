/*
 * Fetches the user's saved receivers off the UI thread and starts a BaseActivity with a
 * receivers-type action and the fetched info, for request code 60234. The loading dialog shown by
 * the click is closed on success and on failure.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopOrderCartView;

final class ReceiverLoadRunnable implements Runnable {
    private ReceiverClickListener parent;

    ReceiverLoadRunnable(ReceiverClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            ReceiverInfo2 info = ApiClient.loadReceivers(WeShopOrderCartView.getActivity(parent.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.cartView), BaseActivity.class);
            ActionItem item = new ActionItem();
            item.type = ActionDispatcher.TYPE_RECEIVERS;
            intent.putExtra("ReceiverInfo", info);
            intent.putExtra("ActionItem", item);
            WeShopOrderCartView.getActivity(this.parent.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(this.parent.cartView).dismiss();
        } catch (Exception e) {
            // After an exception no screen opens; only the dialog is closed.
            e.printStackTrace();
            WeShopOrderCartView.getLoadingDialog(this.parent.cartView).dismiss();
        }
    }
}
