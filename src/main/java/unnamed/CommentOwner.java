package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

/**
 * Posts what the comment input holds on the goods of the list ("ItemID="), as a reply to the
 * comment that the input was started for when it still begins with its "@name:" prefix.
 */
public final class CommentOwner implements Runnable {
	final WeShopCommentListView view;
	private final String text;

	public CommentOwner(WeShopCommentListView view) {
		this.view = view;
		// The text is read when the task is built, on the UI thread, so the worker never touches
		// the input view.
		this.text = WeShopCommentListView.getCommentInput(view).getText().toString();
	}

	@Override
	public void run() {
		try {
			String params = WeShopCommentListView.getRequestInfo(this.view).actionParam;
			// Takes what follows "ItemID=" up to the next "&". The 7 is the length of "ItemID=".
			// For example, "A=1&ItemID=42&B=3" gives "42".
			String itemId = params.substring(params.indexOf("ItemID=") + 7).split("&")[0];
			String prefix = WeShopCommentListView.getReplyPrefix(this.view);
			// The post counts as a reply only while the text still begins with the prefix.
			// Otherwise both reply ids are sent as 0.
			boolean reply = prefix != null && this.text.startsWith(prefix);
			CommentPostResult result = ApiClient.postComment(WeShopCommentListView.getContext(this.view), Long.parseLong(itemId),
					this.text, reply ? WeShopCommentListView.getReplyCommentId(this.view) : 0,
					reply ? WeShopCommentListView.getReplyId(this.view) : 0, 0, "", "");
			// The result goes back through the view's handler so that views change on the UI
			// thread.
			WeShopCommentListView.getHandler(this.view).post(result.status.success ? new CommentPostClearRunnable(this, result)
					: new CommentPostFailedRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
