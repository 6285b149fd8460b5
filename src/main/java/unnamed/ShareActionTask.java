/*
 * Shows a loading dialog as soon as it is built, then fetches the action item for an id in the
 * background from the Share2ActionItem content URL. On completion it dispatches that item from the
 * activity, when one came back, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

final class ShareActionTask extends AsyncTask
{
  private LoadingDialog dialog = null;
  private Activity activity = null;

  protected final Object doInBackground(Object[] params)
  {
    return loadItem(params);
  }

  protected final void onPostExecute(Object result)
  {
    ActionItem actionItem = (ActionItem)result;
    if (actionItem != null)
      ActionDispatcher.dispatch(this.activity, actionItem, null);
    this.dialog.dismiss();
  }

  public ShareActionTask(Activity activity)
  {
    this.activity = activity;
    this.dialog = LoadingDialog.create(this.activity);
    this.dialog.show();
  }

  private ActionItem loadItem(Object... params)
  {
    try
    {
      // The first parameter's toString value is used as the AIID query value.
      String itemId = params[0].toString();
      String url = UrlConfig.getBaseUrl(activity, "") + "/content/Share2ActionItem." + UrlConfig.extension + "?AIID=" + itemId + UrlConfig.getCommonParams(activity);
      ShareItemResponse response = new ShareItemResponse(HttpClient.request(activity, url, 0, true, false));
      return response.item;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
