/*
 * Sets the finish view's activity result code to 1 whenever its finish callback fires.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopFinishView;

public final class ConfirmResultListener implements OnFinishListener {

	private WeShopFinishView view;

	public ConfirmResultListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onFinish() {
		WeShopFinishView.getActivity(view).setResult(1);
	}
}
