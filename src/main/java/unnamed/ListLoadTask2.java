/*
 * Loads the first page of up to 20 favorite items in the background, then either opens a list
 * screen or builds a list in place. The constructor shows a loading dialog at once. doInBackground
 * builds the request URL from the action parameter and stores the parsed ListResult in result.
 * onPostExecute reads that field, reports failures through ActionDispatcher and dismisses the
 * dialog; mode decides the outcome.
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
import cn.zhui.client2639403.view.CListView;

public final class ListLoadTask2 extends AsyncTask {
  /**
   * mode 0 starts the list screen, 1 starts it for result with code 60234, and any negative value
   * adds a CListView to container. Any other positive value opens nothing.
   */
  private int mode;
  private ActionItem actionItem;
  private Context context;
  private Intent intent;
  private InnerItem innerItem;
  private ListResult result;
  private LoadingDialog progressDialog;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;

  /**
   * The params are ignored; the returned object is the same one stored in result.
   */
  protected final Object doInBackground(Object[] params) {
    return loadFavorites();
  }

  protected final void onPostExecute(Object obj) {
    // A null result means the request or its parsing threw; it is reported as a network exception.
    if (result != null) {
      if (result.status.success) {
        if (mode >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("ListInfo", result);
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ZID", actionItem.zid);
          intent.putExtra("ActionID", actionItem.actionId);
          intent.putExtra("SourceID", actionItem.sourceId);
          intent.putExtra("ActionParam", actionItem.actionParam);
          // The action's fields also go out as separate extras, next to the whole ActionItem.
          intent.putExtra("InnerItem", innerItem);
          // Without keepHistory the screen leaves the back stack.
          if (!actionItem.keepHistory) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }

          if (mode == 0)
            context.startActivity(intent);
          else if (mode == 1)
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
          // In-place mode casts context to BaseActivity and uses container and layoutParams, so
          // all three must be set.
          CListView listView = new CListView(context);
          listView.setLayoutParams(layoutParams);
          listView.setup((BaseActivity) context, actionItem, result);
          container.addView(listView);
        }
      } else {
        ActionDispatcher.showError((Activity) context, result.status.message, result.status);
      }
    } else {
      ActionDispatcher.showError((Activity) context, context.getString(R.string.network_exception), null);
    }
    // Reached on every path, so the dialog closes on success and on failure.
    progressDialog.dismiss();
    super.onPostExecute(obj);
  }

  public ListLoadTask2(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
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

  private ListResult loadFavorites() {
    try {
      // For example, actionParam "a=1" gives the base URL plus "/weshop/item/WsItemFavList." and
      // the configured extension, then "?a=1&CurrentPage=1&PageSize=20" and the common parameters.
      String url = UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsItemFavList." + UrlConfig.extension
          + "?" + actionItem.actionParam + "&CurrentPage=1&PageSize=20" + UrlConfig.getCommonParams(context);
      result = new ListResult(HttpClient.request(context, url, 0, true, false));
    } catch (Exception e) {
      e.printStackTrace();
      progressDialog.dismiss();
    }
    return result;
  }
}
