/*
 * Click handler for the shake result's action layout: dispatches the first action of the shake
 * view's current item, read when clicked, not when created.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CShakeView;

final class ShakeActionClickListener implements android.view.View.OnClickListener {

	private ShakeUpdateRunnable runnable;

	ShakeActionClickListener(ShakeUpdateRunnable shakeupdaterunnable)
	{
		runnable = shakeupdaterunnable;
	}

	public final void onClick(View view)
	{
		ActionDispatcher.dispatch(CShakeView.getActivity(runnable.shakeView),
				CShakeView.getItem(runnable.shakeView).actions.get(0), null);
	}
}
