/*
 * Timer task that posts a what-1 message to the page layout's handler, so each page change runs on
 * the handler's thread, not the timer's.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2639403.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageTimerTask extends TimerTask {
	public PageTimerTask(ModulePageLayout layout) {
		super();
		pageLayout=layout;
	}

	private ModulePageLayout pageLayout;
	
	@Override
	public final void run() {
		Message message = new Message();
		message.what = 1;
		pageLayout.handler.sendMessage(message);
	}

}
