package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

/**
 * Posts the typed comment on a background thread behind a progress dialog.
 */
public final class CommentPostClickListener implements View.OnClickListener {

	final WeShopDetailPageView view;

	public CommentPostClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Nothing is posted and no dialog shows unless the check passes.
		if (AccessChecker.check(WeShopDetailPageView.getActivity(view))) {
			// The dialog is shown before the thread starts; CommentPostRunnable dismisses it on both
			// success and failure.
			WeShopDetailPageView.getProgressDialog(view).show();
			new Thread(new CommentPostRunnable(this)).start();
		}
	}
}
