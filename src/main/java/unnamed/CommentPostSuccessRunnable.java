/*
 * Runs on the UI thread after a successful post. It clears and unfocuses the comment input and
 * hides the keyboard, inserts the new comment into the detail's comment list, then switches to tab
 * 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostSuccessRunnable implements Runnable {

	private CommentPostResult result;
	private CommentPostRunnable outer;

	CommentPostSuccessRunnable(CommentPostRunnable outer, CommentPostResult result) {
		this.outer = outer;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(outer.outer.view).setText("");
		WeShopDetailPageView.getInputMethodManager(outer.outer.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(outer.outer.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(outer.outer.view).setBackgroundResource(R.drawable.shape_input);
		WeShopDetailPageView.getCommentInput(outer.outer.view).clearFocus();
		// With a null or empty list, a new list holding only this comment gets a fresh
		// CommentAdapter, and the list view is made visible.
		if ((WeShopDetailPageView.getDetail(outer.outer.view).comments.items == null) || (WeShopDetailPageView.getDetail(outer.outer.view).comments.items.size() <= 0)) {
			WeShopDetailPageView.getDetail(outer.outer.view).comments.items = new ArrayList<>();
			WeShopDetailPageView.getCommentList(outer.outer.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(outer.outer.view).comments.items.add(result.comment);
			WeShopDetailPageView.setCommentAdapter(outer.outer.view, new CommentAdapter(outer.outer.view, WeShopDetailPageView.getDetail(outer.outer.view).comments.items));
			WeShopDetailPageView.getCommentList(outer.outer.view).setAdapter(WeShopDetailPageView.getCommentAdapter(outer.outer.view));
		} else if ((WeShopDetailPageView.getDetail(outer.outer.view).comments.items.size() <= 0)
				|| (WeShopDetailPageView.getDetail(outer.outer.view).comments.items.size() > 2)) {
			// With more than two comments the third is removed before the new one is prepended, so
			// a list of three stays at three: 3 items become 2, then 3 with the new comment first.
			WeShopDetailPageView.getDetail(outer.outer.view).comments.items.remove(2);
			WeShopDetailPageView.getDetail(outer.outer.view).comments.items.add(0, result.comment);
			WeShopDetailPageView.getCommentAdapter(outer.outer.view).notifyDataSetChanged();
		} else {
			// One or two comments: the new comment is prepended, giving two or three items, and
			// the existing adapter is notified.
			WeShopDetailPageView.getDetail(outer.outer.view).comments.items.add(0, result.comment);
			WeShopDetailPageView.getCommentAdapter(outer.outer.view).notifyDataSetChanged();
		}
		outer.outer.view.setTab(0);
	}
}
