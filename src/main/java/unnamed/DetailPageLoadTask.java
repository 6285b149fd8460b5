/*
 * Loads an item's detail in the background and then shows it: a loading dialog appears when the
 * task is constructed, doInBackground fetches and parses the detail, and onPostExecute launches
 * BaseActivity with the detail and action extras, adds a WeShopDetailPageView to the given layout,
 * or reports an error. openMode picks the target: 0 starts the activity, 1 starts it for request
 * 60234, and a negative value embeds the view.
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
import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class DetailPageLoadTask extends
		AsyncTask {

	/**
	 * Set only by loadDetail; it stays null when the request or parsing throws, which
	 * onPostExecute reports with the generic load error.
	 */
	private DetailResult detail;
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	public DetailPageLoadTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
        this.layoutParams = layoutParams;
		// Shown at construction rather than in onPreExecute; onPostExecute dismisses it after each
		// outcome.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] aobj) {
		return loadDetail();
	}

	@Override
	protected final void onPostExecute(Object obj) {
        DetailResult result = (DetailResult) obj;
        
        // The outcome is read from the detail field, not from the result parameter.
        if (detail != null) {
            if (detail.status.success) {
                if (openMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", detail);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    if (!actionItem.keepHistory) {
                        // The detail screen is not kept in the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (openMode == 0) {
                        context.startActivity(intent);
                    }
                    else if (openMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                }
                else {
                    WeShopDetailPageView detailPageView = new WeShopDetailPageView(this.context);
                    detailPageView.setLayoutParams(layoutParams);
                    detailPageView.setDetail((BaseActivity)context, actionItem, detail);
                    layout.addView(detailPageView);
                }
            }
            else {
            	// A server-side failure shows the status message and passes the status itself
            	// along.
            	ActionDispatcher.showError((Activity) context, detail.status.message, detail.status);
            }
        } else {
        	ActionDispatcher.showError((Activity) context, context.getString(R.string.ws_load_error_message), null);
        }
		dialog.dismiss();

		super.onPostExecute(result);
	}

	private DetailResult loadDetail() {
		try {
			// sourceId must parse as a long; a non-numeric id throws, is caught below and leaves
			// detail null.
			long itemId = Long.parseLong(this.actionItem.sourceId);
            // Example: base URL B, extension E and id 42 give
            // B/weshop/item/WsItemDetails.E?itemId=42 followed by the common parameters.
            String url = UrlConfig.getBaseUrl(this.context, "") + "/weshop/item/WsItemDetails." + UrlConfig.extension
                    + "?itemId=" + itemId + UrlConfig.getCommonParams(this.context);
            this.detail = new DetailResult(HttpClient.request(this.context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.detail;
	}
}
