/*
 * Negative button of the load-error dialog. It reaches the gallery view through the error task's
 * parent load task and finishes that view's host activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListGalleryView;

// 放弃重试时关闭页面
//
final class ErrorCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorTask task;

	ErrorCancelListener(LoadErrorTask taskset)
	{
		this.task = taskset;
	}

	public final void onClick( DialogInterface dialoginterface, int i) {
		CListGalleryView.getHostActivity(this.task.parent.view).finish();
	}
}
