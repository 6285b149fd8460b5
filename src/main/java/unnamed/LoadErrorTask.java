/*
 * Runnable posted by LoadTask on failure that shows an alert with the exception's message. Its
 * retry and cancel buttons reach the gallery view through the parent load task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListGalleryView;

// 加载出错时显示对话框，可重试或关闭页面
//
final class LoadErrorTask  implements Runnable
{
	final LoadTask parent;
	private Exception error;

	LoadErrorTask(LoadTask bviewset, Exception exception)
	{
		this.parent = bviewset;
		this.error = exception;
	}

	public final void run()
	{
		// Exceptions from building or showing the dialog are ignored, and no prompt appears in
		// that case.
		try {
			new AlertDialog.Builder(CListGalleryView.getHostActivity(this.parent.view))
			.setIcon(R.drawable.dialog_alert_icon)
			.setTitle(R.string.dialog_title_notice)
			.setMessage(this.error.getMessage())
			.setPositiveButton( R.string.button_retry_label, new ErrorRetryListener(this) )
			.setNegativeButton( R.string.button_cancel_label,  new ErrorCancelListener(this) )
			.show();
		} catch (Exception e) {}
		return;
	}
}
