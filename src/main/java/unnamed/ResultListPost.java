package unnamed;

/**
 * Runs the first of the actions that a server action replied with, the others beside it as its
 * group.
 */
final class ResultListPost implements Runnable {
	private final ResultFetchThread thread;
	private final ActionResponse response;

	ResultListPost(ResultFetchThread thread, ActionResponse response) {
		this.thread = thread;
		this.response = response;
	}

	@Override
	public final void run() {
		ShareGroup group = new ShareGroup();
		// The group shares the response's list rather than a copy, and the first action is
		// included in it.
		group.actions = this.response.items;
		// items must hold at least one action, because the first is read by index.
		ActionDispatcher.dispatch(this.thread.activity, this.response.items.get(0),
				new InnerItem(true, group, null));
	}
}
