/*
 * Posts the typed comment off the UI thread, on the thread CommentPostClickListener starts. The
 * result is posted to the UI handler as a success or failure runnable, and the progress dialog is
 * dismissed either way.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopDetailPageView;

final class CommentPostRunnable implements Runnable {

	final CommentPostClickListener outer;

	CommentPostRunnable(CommentPostClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		try {
			// With no reply prefix, or an input that no longer contains it, both reply ids are
			// reset to 0, so the text posts as a plain comment rather than a reply.
			if (WeShopDetailPageView.getReplyPrefix(outer.view) == null || WeShopDetailPageView.getCommentInput(outer.view).getText().toString().indexOf(
					WeShopDetailPageView.getReplyPrefix(outer.view)) == -1) {
				WeShopDetailPageView.setReplyCommentId(outer.view, 0L);
				WeShopDetailPageView.setReplyUserId(outer.view, 0L);
			}
			CommentPostResult result = ApiClient
					.postComment(WeShopDetailPageView.getActivity(outer.view), WeShopDetailPageView.getGoodsId(outer.view), WeShopDetailPageView.getCommentInput(outer.view).getText().toString(),
							WeShopDetailPageView.getReplyCommentId(outer.view), WeShopDetailPageView.getReplyUserId(outer.view),
							WeShopDetailPageView.getDetail(outer.view).shop.ownerUid, "", "");
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(outer.view).post(new CommentPostSuccessRunnable(this, result));
			} else {
				WeShopDetailPageView.getUiHandler(outer.view).post(new CommentPostFailureRunnable(this, result));
			}
			WeShopDetailPageView.getProgressDialog(outer.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception only the stack trace is printed and the dialog is dismissed;
			// nothing is posted, so the user sees no message.
			WeShopDetailPageView.getProgressDialog(outer.view).dismiss();
		}
	}
}
