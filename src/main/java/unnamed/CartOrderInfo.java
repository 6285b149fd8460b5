/*
 * Plain holder of a count, name and remark; the constructor stores nothing.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderCartView;

public final class CartOrderInfo
{
  public int count;
  public String name;
  public String remark;

  public CartOrderInfo(WeShopOrderCartView view)
  {
  }
}
