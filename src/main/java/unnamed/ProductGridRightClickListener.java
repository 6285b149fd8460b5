package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

/**
 * Tap handler for a grid row's right cell: it dispatches the product's action with the adapter's
 * activity, then flags the personal center view for refresh.
 */
final class ProductGridRightClickListener implements View.OnClickListener
{
	private ProductGridAdapter adapter;
	private ItemInfo item;

	ProductGridRightClickListener(ProductGridAdapter adapter, ItemInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(adapter.activity, item.action, null);
		WeShopPersonalCenterView.setPendingRefresh(adapter.view, true);
	}
}
