/*
 * Loads the first page of a home page in the background, then shows it. The constructor shows a
 * loading dialog, and doInBackground fetches page 1 with 20 entries for the action's parameter.
 * onPostExecute then opens a BaseActivity carrying the result and the action's fields, binds a
 * WeShopPersonalCenterView into the given container, or shows an error. The dialog is dismissed at
 * the end of onPostExecute.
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
import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask<ActionItem, Integer, HomePageResult> {
    private Context context;
    private HomePageResult result;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private LoadingDialog progressDialog;
    private int launchMode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;

    public HomePageLoadTask(Context context, ActionItem action, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = action;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown as soon as the task is built, before execute is called.
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }

    /**
     * The fetched page is also kept in the result field, which onPostExecute reads instead of its
     * argument. On an exception the field is left as it was, which is null for a fresh task, and
     * the dialog is dismissed here too.
     */
    private HomePageResult loadHomePage() {
        try {

            result = ApiClient.getHomePage(this.context, this.actionItem.actionParam, 1, 20);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.result;
    }

    /**
     * The params passed to execute are ignored; the action given to the constructor supplies the
     * request parameter.
     */
    protected final HomePageResult doInBackground(ActionItem[] params) {
        return loadHomePage();
    }

    protected final void onPostExecute(HomePageResult pageResult) {
        if (this.result != null) {
            if (this.result.status.success) {
                // A launchMode of 0 or more opens a new screen; a negative mode shows the page
                // inside the container instead.
                if (this.launchMode >= 0) {
                    intent = new Intent(this.context, BaseActivity.class);
                    intent.putExtra("HomePage", this.result);
                    intent.putExtra("ActionItem", this.actionItem);
                    intent.putExtra("ZID", this.actionItem.zid);
                    intent.putExtra("ActionID", this.actionItem.actionId);
                    intent.putExtra("SourceID", this.actionItem.sourceId);
                    intent.putExtra("ActionParam", this.actionItem.actionParam);
                    intent.putExtra("InnerItem", this.innerItem);
                    if (!this.actionItem.keepHistory) {
                        // The page leaves the back stack once the user navigates away from it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the screen plainly, and mode 1 starts it for a result with
                    // request code 60234. Any other positive mode builds the intent but starts
                    // nothing.
                    if (this.launchMode == 0) {
                        this.context.startActivity(intent);
                    } else if (this.launchMode == 1) {
                        ((Activity) this.context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // The view is built with the stored layout params and bound to the context,
                    // which must be a BaseActivity on this path.
                    WeShopPersonalCenterView view = new WeShopPersonalCenterView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity) this.context, this.actionItem, this.result);
                    this.container.addView(view);
                }
            } else {
                ActionDispatcher.showError((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            // A null result means the fetch threw. The context must be an Activity for the error
            // to be shown.
            ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.network_exception), null);
        }
        // Runs on every path, including after an exception already dismissed the dialog in
        // loadHomePage.
        this.progressDialog.dismiss();
        super.onPostExecute(pageResult);
    }
}
