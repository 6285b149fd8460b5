/*
 * Loads receiver info in the background behind a loading dialog, then acts on the UI thread
 * according to the mode. A mode of 0 or above builds an intent carrying the info and the action
 * item's fields; a negative mode adds an address management view to the given container. A failed
 * status or a null result shows an error instead, and the dialog is dismissed in every case.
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
import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    /**
     * A negative mode embeds the view, 0 starts the activity, and 1 starts it for a result; other
     * positive values build the intent but start nothing.
     */
    private int mode;
    private InnerItem innerItem;
    private ReceiverInfo2 receiverInfo;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] params) {
        // Returns this.receiverInfo, which stays null if the request throws.
        return this.loadReceiverInfo();
    }

    @Override
    protected final void onPostExecute(Object resultObject) {
        ReceiverInfo2 result = (ReceiverInfo2) resultObject;
        // A null result, from a throw or a null reply, is reported as a network exception.
        if (result != null) {
            if (result.status.success) {
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ReceiverInfo", this.receiverInfo);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the new activity is flagged to leave no back-stack
                    // entry.
                    if (!this.actionItem.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // The context must be a BaseActivity here and an Activity in the error
                    // branches, because of the casts.
                    WeShopReceiverAddressMgtView addressView = new WeShopReceiverAddressMgtView(this.context);
                    addressView.setLayoutParams(this.layoutParams);
                    addressView.setData((BaseActivity) this.context, this.receiverInfo);
                    this.container.addView(addressView);
                }
            } else {
                ActionDispatcher.showError((Activity) this.context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.network_exception), null);
        }

        // Reached on every path, so the dialog shown in the constructor always closes.
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public ReceiverAddressTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown as soon as the task is constructed, before execute is called.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    private ReceiverInfo2 loadReceiverInfo() {
        try {
            this.receiverInfo = ApiClient.loadReceivers(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.receiverInfo;
    }
}
