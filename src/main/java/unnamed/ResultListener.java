/*
 * Sets the finish view's activity result code to 1 only when step 4 is reported; any other step
 * changes nothing.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopFinishView;

public final class ResultListener implements OnStepListener {

	private WeShopFinishView view;

	public ResultListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onStep(int step) {
		if (step == 4) {
			WeShopFinishView.getActivity(view).setResult(1);
		}
	}
}
