/*
 * Handles the result of the receiver screens for a cart. A chosen receiver is shown in the address
 * and phone views, stored on the cart info and set as the cart's receiver id. When it differs from
 * the last selected receiver, the freight is recalculated on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopOrderCartView;

public final class ReceiverResultListener implements ActivityResultListener {
    final WeShopOrderCartView cartView;
    final OrderCartAdapter holder;

    public ReceiverResultListener(WeShopOrderCartView view, OrderCartAdapter holder) {
        cartView = view;
        this.holder = holder;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 60234 with result 10002 or 10003 is handled, and data must then be
        // non-null.
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null) {
                WeShopOrderCartView.getAddressView(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getPhoneView(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getEmptyAddressView(cartView).setVisibility(View.GONE);

                String placeholder = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.receiver_placeholder);
                // The mobile number is preferred when both numbers are set. With both empty, the
                // address view keeps its previous text.
                if (!receiverInfo.mobileNumber.equals("")) {
                    WeShopOrderCartView.getAddressView(cartView).setText(placeholder + " " + receiverInfo.receiverName + "  " + receiverInfo.mobileNumber);
                } else if (!receiverInfo.phoneNumber.equals("")) {
                    WeShopOrderCartView.getAddressView(cartView).setText(placeholder + " " + receiverInfo.receiverName + "  " + receiverInfo.phoneNumber);
                }
                WeShopOrderCartView.getPhoneView(cartView).setText(receiverInfo.fullAddress);
                WeShopOrderCartView.setReceiverId(cartView, receiverInfo.id);
                WeShopOrderCartView.getCartInfo(cartView).address = receiverInfo;
                WeShopOrderCartView.getCartInfo(cartView).hasAddress = true;

                // Choosing the same receiver again skips the freight request, though the views and
                // receiver id above are still written.
                if (WeShopOrderCartView.getSelectedReceiverId(cartView) == receiverInfo.id) {
                    return;
                }
                WeShopOrderCartView.setSelectedReceiverId(cartView, receiverInfo.id);
                new Thread(new FreightCalcRunnable(this, receiverInfo)).start();
            }
        }
    }
}
