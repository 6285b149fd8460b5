/*
 * Two products for one ProductGridAdapter row; a null second leaves the right cell invisible.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class ProductPair
{
    public ItemInfo first;
    public ItemInfo second;

    public ProductPair(WeShopPersonalCenterView view)
    {
    }
}
