/*
 * Positive button of the load-error dialog. It shows the view's progress dialog again, then starts
 * the view's load task on a new thread; LoadTask dismisses the dialog when it finishes.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListGalleryView;

// 重试时显示进度框并重新加载
//
final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorTask task;

	ErrorRetryListener( LoadErrorTask taskset )
	{
		task = taskset;
	}

	public final void onClick( DialogInterface dialoginterface, int i )
	{
		CListGalleryView.getProgressDialog(task.parent.view).show();
		( new Thread( CListGalleryView.getLoadTask(task.parent.view) ) ).start();
	}
}
