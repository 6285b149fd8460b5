/*
 * Shows the server's message for a failed cart deletion, reaching the cart view and the activity
 * through the task's parent chain up to the adapter.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCartView;

/**
 * Tells why a cart entry could not be deleted.
 */
final class DeleteFailedRunnable implements Runnable {
	private final DeleteCartTask task;
	private final DeleteCartResult result;

	DeleteFailedRunnable(DeleteCartTask task, DeleteCartResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		WeShopCartView.showMessage(this.task.parent.parent.adapter.cartView, this.task.parent.parent.adapter.activity,
				this.result.status.message);
	}
}
