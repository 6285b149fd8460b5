package unnamed;

/**
 * A server action that replied with no action list: its single action runs if it has one,
 * otherwise its status message shows.
 */
final class ResultEmptyPost implements Runnable {
	private final ResultFetchThread thread;
	private final ActionResponse response;

	ResultEmptyPost(ResultFetchThread thread, ActionResponse response) {
		this.thread = thread;
		this.response = response;
	}

	@Override
	public final void run() {
		// The single item wins over the status. With neither present, nothing is shown at all.
		if (this.response.item != null) {
			new DispatchRunnable(this.thread, this.response).run();
		} else if (this.response.status != null) {
			ActionDispatcher.showError(this.thread.activity, this.response.status.message,
					this.response.status);
		}
	}
}
