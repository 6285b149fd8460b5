/*
 * Clicking the loaded banner icon dispatches the task's first action item, cancels the pending
 * hide callback and hides the splash view; with no items nothing happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.main;

final class IconClickListener2 implements View.OnClickListener
{
	private IconLoadTask2 task;

	IconClickListener2(IconLoadTask2 task)
	{
		this.task = task;
	}

	public final void onClick(View view)
	{
		if (this.task.items.size() > 0)
		{
			ActionDispatcher.dispatch(this.task.owner, (ActionItem)this.task.items.get(0), null);
			main.getHandler().removeCallbacks(main.getHideRunnable(this.task.owner));
			main.getSplashView(this.task.owner).setVisibility(View.GONE);
		}
	}
}
