/*
 * Runnable that, when run, hands the stored application to MyApplication.setReady with false; it
 * keeps no other state.
 */
package unnamed;

import cn.zhui.client2639403.MyApplication;

public final class ApplicationInitTask implements Runnable {
	/**
	 * 应用程序实例
	 */
	private MyApplication application;

	/**
	 * 构造器
	 * @param myApplication Application instance
	 */
	public ApplicationInitTask(MyApplication myApplication) {
		this.application = myApplication;
	}

	public final void run() {

		MyApplication.setReady(this.application, false);
	}
}
