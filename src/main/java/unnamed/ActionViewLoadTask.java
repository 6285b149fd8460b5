/*
 * AsyncTask that shows a loading dialog on creation, fetches an ActionTarget in the background and
 * acts on it on the UI thread. On success a non-negative start mode launches BaseActivity with the
 * target and item details as extras, while a negative mode builds an ActionView in place inside
 * the given container; failures show an error through ActionDispatcher. The dialog is dismissed at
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
import cn.zhui.client2639403.view.ActionView;

public final class ActionViewLoadTask extends AsyncTask {
    public ActionViewLoadTask(Context context, ActionItem actionitem, String extraParam, int type, int startMode, InnerItem inner, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutparams) {
        this.context = context;
        actionItem = actionitem;
        mode = startMode;
        innerItem = inner;
        container = layoutRelative;
        layoutParams = layoutparams;
        shareType = type;
        param = extraParam;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private ActionTarget fetchResult() {
        try {
            // param is appended right after actionParam, so "a=1" and "&b=2" send "a=1&b=2". An
            // exception is printed and leaves result null, which onPostExecute reports as a load
            // failure.
            result = ApiClient.fetchTarget(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, (new StringBuilder()).append(actionItem.actionParam).append(param).toString(), actionItem, false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return fetchResult();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ActionTarget actiontarget = (ActionTarget) obj;
        if (result != null) {
            if (result.result.success) {
                // Mode 0 starts the activity, mode 1 starts it for a result with request code
                // 60234, and other non-negative modes start nothing.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ApiFormShowList", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    intent.putExtra("ShareType", shareType);
                    if (!actionItem.keepHistory) {
                        // No history unless the item is standalone.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // The embedded view is loaded with context cast to BaseActivity, so a negative
                    // mode needs one as context.
                    ActionView actionview = new ActionView(context);
                    actionview.setLayoutParams(layoutParams);
                    actionview.load((BaseActivity) context, actionItem, result, 0);
                    container.addView(actionview);
                }
            } else {
                // The fetch worked but the server reported failure, so its own message and result
                // are shown.
                ActionDispatcher.showError((Activity) context, result.result.message, result.result);
            }
        } else {
            // No target at all, so the generic load-fail string is shown.
            ActionDispatcher.showError((Activity) context, context.getString(R.string.msg_load_fail), null);
        }
        dialog.dismiss();
        super.onPostExecute(actiontarget);
    }

    private InnerItem innerItem;
    private int mode;
    private int shareType;
    private Context context;
    private LayoutRelative container;
    private LoadingDialog dialog;
    private ActionTarget result;
    private ActionItem actionItem;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private String param;
}
