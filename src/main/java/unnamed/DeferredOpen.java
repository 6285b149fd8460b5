/*
 * Defers opening one action: when run, it passes the stored action to ActionDispatcher with no
 * extra item info.
 */
package unnamed;

import cn.zhui.client2639403.main;

public final class DeferredOpen implements Runnable {
	private main activity;
	private ActionItem entry;

	public DeferredOpen(main activity, ActionItem entry) {
		this.activity = activity;
		this.entry = entry;
	}

	@Override
	public final void run() {
		ActionDispatcher.dispatch(this.activity, this.entry, null);
	}
}
