/*
 * A dialog button handler that only dismisses the dialog; the history view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopMessageHistroyListView historyView)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
