/*
 * Click handler for the cart's receiver row, run with the loading dialog up. When the cart has no
 * address yet, it opens the add-receiver screen directly. Otherwise it loads the saved receivers
 * on a new thread before opening the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopOrderCartView;

public final class ReceiverClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public ReceiverClickListener(WeShopOrderCartView view) {
        cartView = view;
    }

    public final void onClick(View view) {
        WeShopOrderCartView.getLoadingDialog(cartView).show();
        if (!WeShopOrderCartView.getCartInfo(cartView).hasAddress) { //有无收货信息
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem ai = new ActionItem();
            ai.type = ActionDispatcher.TYPE_RECEIVER_ADD;
            intent.putExtra("ActionItem", ai);
            // Both receiver screens are started with request code 60234, which
            // ReceiverResultListener checks for.
            WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(this.cartView).dismiss();
            return;
        }
        new Thread(new ReceiverLoadRunnable(this)).start();
    }
}
