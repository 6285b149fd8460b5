/*
 * Posted by PersonDetailLoadTask when the response is not successful, it shows that result as an
 * action sheet on the view's activity.
 */
package unnamed;

final class PersonDetailRefusedRunnable implements Runnable {

	private PersonDetailLoadTask task;
	private ActionResult result;
	
	PersonDetailRefusedRunnable(PersonDetailLoadTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		this.task.personDetailView.showActionSheet(this.task.personDetailView.getActivity(this.task.personDetailView), this.result);
	}
}
