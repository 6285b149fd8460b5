/*
 * Asks the WsOrderClose service to close the order named in actionItem.actionParam, and reads the
 * reply's StatusInfo into an ActionResult. When the close succeeds, isDefault is set and a
 * non-empty orderId was given, the background step also refetches the order list. On the UI thread
 * a successful close either hands that list to activity.orderRefresher or sets result code 60235
 * and finishes the activity. Errors go to ActionDispatcher.showError, and the LoadingDialog is
 * dismissed at the end.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;

/**
 * 关闭订单
 */
public final class OrderCloseTask extends AsyncTask<Object, Void, ActionResult> {

    private BaseActivity activity;

    private ActionItem actionItem;

    /**
     * Set by closeOrder and read by onPostExecute; onPostExecute checks this field rather than its
     * parameter.
     */
    private ActionResult result = null;

    /**
     * Filled only when the close succeeds, the action is marked (isDefault) and an orderId is given.
     */
    private OrderResult orderList = null;

    private String orderId = null;

    /**
     * 进度条
     */
    private LoadingDialog dialog;

    @Override
    protected ActionResult doInBackground(Object... arg0) {
        return closeOrder();
    }

    @Override
    protected void onPostExecute(ActionResult res) {
        if (result != null) {

            if (result.success) {
                // orderList may be null here if orderId was null or empty or the refetch threw;
                // refresh receives it as it is.
                if (activity.orderRefresher != null && actionItem.isDefault) {
                    // 重新拉取
                    activity.orderRefresher.refresh(orderList);
                } else {
                    // 跳转返回界面
                    activity.setResult(60235);
                    // 60235 is also the value PayTask sends to WeShopPayActivity as its
                    // "ResultCode" extra.
                    activity.finish();
                }

            } else {
                ActionDispatcher.showError(activity, result.message, result);
            }
        } else {
            ActionDispatcher.showError(activity, activity.getString(R.string.network_exception), null);
        }
        dialog.dismiss();
        super.onPostExecute(res);
    }

    /**
     * 后台请求关闭订单
     * 
     * @return 服务器返回的状态信息
     */
    private ActionResult closeOrder() {
        try {
            // 服务器接口
            String servicePath = "/weshop/order/WsOrderClose";

            // 服务器
            String baseUrl = UrlConfig.getBaseUrl(activity, "");

            // 参数
            String paramers = actionItem.actionParam;

            // 请求
            String url = baseUrl + servicePath + "." + UrlConfig.extension + "?" + paramers
                    + UrlConfig.getCommonParams(activity);

            // 服务器响应的结果
            JsonNode rjo = HttpClient.request(activity, url, 0, true, false);

            result = new ActionResult(rjo.getObject("StatusInfo"));

            // result is assigned before the refetch, so if the refetch throws, the close still
            // counts as successful and orderList stays null.
            if (result.success && actionItem.isDefault) {
                if (orderId != null && !orderId.equals("")) {
                    // 重新拉取
                    orderList = ApiClient.getOrderList(activity, orderId, 20, 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public OrderCloseTask(final Context context, ActionItem actionItem, String orderId) {
        // A context that is not a BaseActivity throws ClassCastException here, before any dialog
        // is created.
        this.activity = (BaseActivity) context;
        this.actionItem = actionItem;
        this.orderId = orderId;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

}
