/*
 * Fetches the first page of friend dynamics in the background while a loading dialog is shown,
 * then acts on the UI thread. The constructor shows the dialog, doInBackground calls loadResult,
 * and onPostExecute either opens BaseActivity with the result and action item as extras, or adds a
 * WeShopFriendDynamicView to the given container, depending on mode. A failed status or a null
 * result shows an error through ActionDispatcher, and the dialog is dismissed at the end.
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
import cn.zhui.client2639403.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends AsyncTask
{
  private Context context;
  private LoadingDialog dialog;
  private Intent intent;
  private ActionItem item;
  private InnerItem innerItem;
  private LayoutRelative container;
  private FriendDynamicResult result;
  private int mode;
  private RelativeLayout.LayoutParams params;

  public FriendDynamicTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.params = params;
    // The dialog appears as soon as the task is built, before execute is called, and stays up
    // until onPostExecute.
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private FriendDynamicResult loadResult()
  {
    try
    {
      // Requests page 1 with 20 entries. If this throws, result keeps its previous value (null for
      // a new task) and onPostExecute reports a network error.
      this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.dialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final void onPostExecute(Object resultObject)
  {
    FriendDynamicResult taskResult = (FriendDynamicResult)resultObject;
    // Reads the field, not the parameter; both hold the same object, because doInBackground
    // returns this.result.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // a non-negative mode opens a new screen, otherwise the view is added in place
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("FriendDynamicList", this.result);
          this.intent.putExtra("ActionItem", this.item);
          this.intent.putExtra("ZID", this.item.zid);
          this.intent.putExtra("ActionID", this.item.actionId);
          this.intent.putExtra("SourceID", this.item.sourceId);
          this.intent.putExtra("ActionParam", this.item.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory, the opened screen is not kept in the back stack.
          if (!this.item.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 0 starts the screen plainly. Mode 1 needs the context to be an Activity and
          // starts it for a result with request code 60234.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // A negative mode needs a BaseActivity context; the bound view is appended to the
          // container with the supplied layout params.
          WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(this.context);
          friendDynamicView.setLayoutParams(this.params);
          friendDynamicView.bind((BaseActivity)this.context, this.result);
          this.container.addView(friendDynamicView);
        }
      }
      else
      {
        ActionDispatcher.showError((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      // A null result means the request threw, so a generic network message is shown with no
      // status.
      ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.network_exception), null);
    }
    this.dialog.dismiss();
    super.onPostExecute(taskResult);
  }

  @Override
  protected final Object doInBackground(Object[] args)
  {
    return loadResult();
  }
}
