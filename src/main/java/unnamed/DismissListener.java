/*
 * Dialog button listener for the user info view that only dismisses the dialog; the view passed to
 * its constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopUserInfoView;

public final class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(WeShopUserInfoView view) {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
