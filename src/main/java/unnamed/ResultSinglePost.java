package unnamed;

/**
 * Runs the one action that a server action replied with.
 */
final class ResultSinglePost implements Runnable {
	private final ResultFetchThread thread;
	private final ActionItem item;

	ResultSinglePost(ResultFetchThread thread, ActionItem item) {
		this.thread = thread;
		this.item = item;
	}

	@Override
	public final void run() {
		// Unlike the list and empty-reply posts, this one passes the thread's result handler
		// through.
		ActionDispatcher.dispatch(this.thread.activity, this.item, this.thread.resultHandler);
	}
}
