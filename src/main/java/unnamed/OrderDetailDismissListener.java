/*
 * Dialog button handler that only dismisses the clicked dialog; the page passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDetailDismissListener(WeShopOrderDetailPage page)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
