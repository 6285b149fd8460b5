package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

/**
 * Reacts to a returning activity by preparing a reload of the order detail.
 */
public final class OrderDetailResultListener
  implements ActivityResultListener
{
  final WeShopOrderDetailPage page;

  public OrderDetailResultListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The thread is created but not started, so nothing runs from here.
    if (resultCode == 60234)
      new Thread(new OrderDetailRefreshRunnable(this, resultCode));
  }
}
