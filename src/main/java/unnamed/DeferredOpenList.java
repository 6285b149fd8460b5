/*
 * Defers opening a share group's actions. With several actions it dispatches the first one, along
 * with an InnerItem carrying the whole list; a single action is dispatched alone.
 */
package unnamed;

import cn.zhui.client2639403.main;

public final class DeferredOpenList implements Runnable {
	private main activity;
	private ShareGroup module;

	public DeferredOpenList(main activity, ShareGroup module) {
		this.activity = activity;
		this.module = module;
	}

	@Override
	public final void run() {
		// An empty action list dispatches nothing. The new ShareGroup shares this group's action
		// list itself, not a copy.
		if (module.actions.size() > 1) {
			ShareGroup module = new ShareGroup();
			module.actions = this.module.actions;
			InnerItem info = new InnerItem(true, module, null);
			ActionDispatcher.dispatch(this.activity, this.module.actions.get(0), info);
		} else if (module.actions.size() == 1) {
			ActionDispatcher.dispatch(this.activity, this.module.actions.get(0), null);
		}
	}
}
