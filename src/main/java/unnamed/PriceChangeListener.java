/*
 * Recomputes the total price on a quantity change. It reads the picker's value rather than the
 * callback argument, multiplies it by the unit price and formats the product to two decimals after
 * the currency symbol; 3 × 9.5 gives "28.50".
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class PriceChangeListener implements IntValueListener {

	private WeShopDetailPageView view;

	public PriceChangeListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onValueChanged(int value) {
		WeShopDetailPageView.getTotalPriceText(view).setText(WeShopDetailPageView.getDetail(view).goods.currency.symbol + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getQuantityPicker(view).getValue() * WeShopDetailPageView.getUnitPrice(view))));
	}
}
