/*
 * Fetches a module page in the background while a loading dialog is shown, then on the UI thread
 * either opens it in a new BaseActivity or adds it to a given container, depending on mode. The
 * constructor shows the dialog at once. doInBackground stores the result in the page field, and
 * onPostExecute reads that field rather than its argument. onPostExecute then reports any failure
 * and dismisses the dialog.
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
import cn.zhui.client2639403.view.ModulePageView;

public final class ActionTask extends
		AsyncTask {

	/**
	 * Creates and shows the dialog, so it has to run on the UI thread; the dialog stays up until
	 * onPostExecute. The container and layoutParams are used only for a negative mode.
	 */
	public ActionTask(Context context, ActionItem actionitem,
			String pathSuffix, int mode, InnerItem inneritem,
			LayoutRelative layoutrelative,
			RelativeLayout.LayoutParams layoutparams) {
		this.context = context;
		action = actionitem;
		this.mode = mode;
		innerItem = inneritem;
		container = layoutrelative;
		layoutParams = layoutparams;
		this.pathSuffix = pathSuffix;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	/**
	 * The request path is actionParam followed directly by pathSuffix, e.g. "a" and "&p=2" give
	 * "a&p=2". An exception is only printed, leaving page as it was (null on a first run), which
	 * onPostExecute reports as a network error.
	 */
	private PageData loadPage() {
		try{
			page = ApiClient.loadPage(context, action.target,
					(new StringBuilder(String.valueOf(action.actionParam))).append(
							pathSuffix).toString());
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return page;
	}

	protected final Object doInBackground(Object aobj[]) {
		return loadPage();
	}

	protected final void onPostExecute(Object obj) {
		PageData pagedata = (PageData) obj;
		// A null page is shown as the generic network_exception message; a page with an
		// unsuccessful status shows its own message instead.
		if (page != null) {
			if (page.status.success) {
				// a negative mode embeds the page instead of opening an activity
				if (mode >= 0) {
					intent = new Intent(context,
							BaseActivity.class);
					intent.putExtra("ModulePage", page);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the opened activity is not kept in the back stack.
					if (!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 0 starts the activity plainly; mode 1 starts it for a result, which
					// needs the context to be an Activity.
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(
								intent, 60234);
				} else {
					ModulePageView modulepageview = new ModulePageView(
							context);
					modulepageview
							.setLayoutParams(layoutParams);
					// setup casts the context to BaseActivity, so embedding needs one as context.
					modulepageview.setup((BaseActivity) context,
							action, page);
					container.addView(modulepageview);
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						page.status.message, page.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context, context
					.getString(R.string.network_exception), null);
		}
		// Reached on every branch, so the dialog closes after both success and error.
		dialog.dismiss();
		super.onPostExecute(pagedata);
	}

	private Context context;

	private int mode;

	private ActionItem action;

	private Intent intent;

	private InnerItem innerItem;

	private LoadingDialog dialog;

	private PageData page;

	private LayoutRelative container;

	private RelativeLayout.LayoutParams layoutParams;

	private String pathSuffix;
}
