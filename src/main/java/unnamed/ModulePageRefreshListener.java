/*
 * Refresh callback that forwards onRefresh to the module page view's reload, keeping no other
 * state.
 */
package unnamed;

import cn.zhui.client2639403.view.ModulePageView;

public final class ModulePageRefreshListener implements RefreshCallback {

	private ModulePageView modulePageView;

	public ModulePageRefreshListener(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
		}
	
	@Override
	public final void onRefresh() {
		this.modulePageView.reload(this.modulePageView);			
	}
}
