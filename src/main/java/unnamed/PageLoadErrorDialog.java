/*
 * Posted by PageLoadTask after an exception, it shows the exception's message with Retry and Exit
 * buttons. Both listeners reach the module page through the task field.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.app.AlertDialog;

final class PageLoadErrorDialog implements Runnable {
	
	final PageLoadTask task;
	private Exception exception;
	
	PageLoadErrorDialog(PageLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.task.modulePageView.getActivity(this.task.modulePageView))
		.setIcon(R.drawable.icon_warn)
		.setTitle(R.string.app_name)
		.setMessage(this.exception.getMessage())          		 
		.setPositiveButton(R.string.button_retry, new ErrorRetryListener3(this))   
		.setNegativeButton(R.string.button_exit, new ErrorExitListener2(this))
		.show();							
	}
}
