/*
 * Fetches the first page of 20 comments for an action item in the background while a loading
 * dialog is shown. On completion it either opens BaseActivity with the comments or adds a comment
 * list view to the given container, depending on mode. The constructor shows the dialog, and
 * onPostExecute dismisses it on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.LayoutRelative;
import cn.zhui.client2639403.view.WeShopCommentListView;

public final class LoadCommentsTask extends AsyncTask {

	private InnerItem innerItem;
	private Context context;
	private LoadingDialog progressDialog;
	private int mode;
	private ActionItem actionItem;
	private Intent intent;
	/**
	 * Holds the fetched page; onPostExecute reads this field for the intent extras and error
	 * message, not its parameter.
	 */
	private CommentPage result;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadComments();
	}

	@Override
	protected final void onPostExecute(Object response) {
		CommentPage comment = (CommentPage) response;
		// A null response, as when the fetch threw and result stayed unset, shows the
		// network-exception string.
		if (comment != null) {
			if (comment.status.success) {
				// Mode 0 starts the activity and mode 1 starts it for a result. A negative mode
				// builds a WeShopCommentListView in the container. Other positive modes build the
				// intent but start nothing.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Comment", result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the activity gets FLAG_ACTIVITY_NO_HISTORY, so it is not
					// kept in the back stack once the user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(
								intent, 60234);
					}
				} else {
					// The context is cast to BaseActivity here and to Activity for errors, so it
					// must be one.
					WeShopCommentListView view = new WeShopCommentListView(
							context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context,
							actionItem, result);
					container.addView(view);
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						result.status.message, result.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.network_exception), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(response);
	}

	/**
	 * The dialog is created and shown as soon as the task is constructed, before execute is
	 * called.
	 */
	public LoadCommentsTask(Context context, ActionItem actionItem,
							int mode, InnerItem innerItem,
							LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private CommentPage loadComments() {
		try {
			// TYPE_REVIEWS uses the goods-comments call; every other type uses the general one,
			// both with page 1 and size 20.
			if (actionItem.type == ActionDispatcher.TYPE_REVIEWS) {
				result = ApiClient.getGoodsComments(context, actionItem.actionParam, 1,
						20);
			} else {
				result = ApiClient.getComments(context, actionItem.actionParam, 1,
						20);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
