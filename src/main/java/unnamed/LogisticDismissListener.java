/*
 * Dialog button handler that only dismisses the clicked dialog; the view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopLogisticView;

public final class LogisticDismissListener
  implements DialogInterface.OnClickListener
{
  public LogisticDismissListener(WeShopLogisticView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
