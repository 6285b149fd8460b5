/*
 * Runs on the UI thread after a failed comment post and shows the server's status message through
 * the detail page's message helper, reaching the view through CommentPostRunnable's outer chain.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopDetailPageView;

final class CommentPostFailureRunnable implements Runnable {

	private CommentPostResult result;
	private CommentPostRunnable outer;

	CommentPostFailureRunnable(CommentPostRunnable outer, CommentPostResult result) {
		this.outer = outer;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(outer.outer.view, WeShopDetailPageView.getActivity(outer.outer.view), result.status.message);
	}
}
