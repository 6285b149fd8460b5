/*
 * Posted by PageLoadTask when the page status is not successful, it shows that status as an action
 * sheet on the module page's activity.
 */
package unnamed;

final class PageLoadRefusedRunnable implements Runnable {

	private PageLoadTask task;
	private ActionResult result;
	
	PageLoadRefusedRunnable(PageLoadTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		this.task.modulePageView.showActionSheet(this.task.modulePageView.getActivity(this.task.modulePageView), this.result);
	}
}
