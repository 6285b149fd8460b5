/*
 * Loads one module page on the calling thread and stores it on the view. It fetches the page by
 * module and page id. It then either shows the page and closes the wait dialog, or posts the
 * refusal as an action sheet. Any exception clears the loading flag, closes the wait dialog and
 * posts PageLoadErrorDialog.
 */
package unnamed;

import cn.zhui.client2639403.view.ModulePageView;

public final class PageLoadTask implements Runnable {
	
	final ModulePageView modulePageView;
	
	public PageLoadTask(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}
	
	@Override
	public final void run() {
		
		try {
			// A run that finds the loading flag set returns at once.
			if (!this.modulePageView.isLoading(this.modulePageView))
			{
				this.modulePageView.setLoading(this.modulePageView, true);	
				
				//获取页面信息
				this.modulePageView.setPageInfo(this.modulePageView, ApiClient.getPage(this.modulePageView.getActivity(this.modulePageView), this.modulePageView.getModuleId(this.modulePageView), this.modulePageView.getPageId(this.modulePageView)));
				if (!this.modulePageView.getPageInfo(this.modulePageView).status.success)
				{
					final ActionResult errorInfo = this.modulePageView.getPageInfo(this.modulePageView).status;
					// On refusal the loading flag stays set and the wait dialog stays open.
					this.modulePageView.getHandler(this.modulePageView).post(new PageLoadRefusedRunnable(this, errorInfo));
				}
				else
				{
					this.modulePageView.showPage(this.modulePageView);
					this.modulePageView.getWaitDialog(this.modulePageView).dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.modulePageView.setLoading(this.modulePageView, false);	
			this.modulePageView.getWaitDialog(this.modulePageView).dismiss();
			this.modulePageView.getErrorHandler(this.modulePageView).post(new PageLoadErrorDialog(this, e));
			
		}
	}
}
