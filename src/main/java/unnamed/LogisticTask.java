/*
 * Fetches an order's logistics data through ApiClient.getLogistic, passing actionItem.actionParam,
 * while a LoadingDialog opened in the constructor is showing. On the UI thread a successful result
 * is either sent to a new BaseActivity under the "LogisticInfo" extra with the action's fields,
 * or, for a negative mode, set on a WeShopLogisticView that is added to the container. Failures
 * are routed to ActionDispatcher.showError. The dialog is dismissed last. The mode-dependent
 * branches cast the context to Activity or BaseActivity.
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
import cn.zhui.client2639403.view.WeShopLogisticView;

/**
 * 订单物流信息
 */
public final class LogisticTask extends AsyncTask<Object, Void, LogisticResult> {

    /** UI上下文 */
    private Context context = null;

    /** 操作动作 */
    private ActionItem actionItem;

    /** 模式：0 打开新界面，1 打开新界面并等待结果，负数在容器内显示 */
    private int mode;

    /** 指定的子项 */
    private InnerItem innerItem;

    /** 容器 */
    private LayoutRelative container = null;

    /** 布局参数 */
    private RelativeLayout.LayoutParams layoutParams = null;

    /**
     * Holds the same object that onPostExecute gets as res; the intent and the view are filled
     * from this field.
     */
    private LogisticResult logistic = null;

    /**
     * 进度条
     */
    private LoadingDialog dialog;

    /**
     * Intent对象
     */
    private Intent intent;

    @Override
    protected LogisticResult doInBackground(Object... arg0) {
        return fetchLogistic();
    }

    @Override
    protected void onPostExecute(LogisticResult res) {
        // A null result covers both an exception in getLogistic, which is only printed, and a null
        // return.
        if (res != null) {
            if (res.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("LogisticInfo", logistic);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the logistics screen drops off the back stack once the
                    // user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 just starts the screen; mode 1 waits for a result under request code
                    // 60234; higher modes start nothing.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopLogisticView page = new WeShopLogisticView(context);
                    page.setLayoutParams(layoutParams);
                    page.setData((BaseActivity) context, logistic);
                    container.addView(page);
                }
            } else {
                ActionDispatcher.showError((BaseActivity) context, res.status.message, res.status);
            }
        } else {
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_exception),
                    null);
        }
        dialog.dismiss();
        super.onPostExecute(res);
    }

    /**
     * 后台获取物流信息
     * 
     * @return 服务器返回的物流信息
     */
    private LogisticResult fetchLogistic() {
        try {
            logistic = ApiClient.getLogistic(context, actionItem.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logistic;
    }

    public LogisticTask(final Context context, ActionItem actionItem, int mode, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = params;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

}
