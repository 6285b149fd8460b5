/*
 * Dialog button listener that only dismisses the dialog it was clicked in; it does not keep the
 * cart view passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopOrderCartView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
 public DismissDialogClickListener(WeShopOrderCartView view) {
 }

    public final void onClick(DialogInterface dialog, int which) {
   dialog.dismiss();
  }
}
