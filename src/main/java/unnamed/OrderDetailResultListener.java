package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

/**
 * Reacts to a returning activity by reloading the order detail.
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
    // A screen that changed the order returns 60235.
    if (resultCode == 60235)
      new Thread(new OrderDetailRefreshRunnable(this, resultCode)).start();
  }
}
