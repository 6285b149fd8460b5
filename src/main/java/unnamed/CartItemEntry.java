/*
 * Pairs an item id with the text entered for that item; the view argument is not kept.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderCartView;

public final class CartItemEntry
{
  public int itemId;
  /**
   * Starts empty until CartTextWatcher copies a quantity field's text into it.
   */
  String value = "";

  public CartItemEntry(WeShopOrderCartView view)
  {
  }
}
