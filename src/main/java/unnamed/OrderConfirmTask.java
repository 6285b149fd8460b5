/*
 * Fetches order-confirmation data from the WsOrderConfirm service, with actionItem.actionParam as
 * the query, while a LoadingDialog is shown. On success, a mode of 0 or more opens BaseActivity
 * with the result under "WsOrderInfo" plus the action's fields. A negative mode fills a
 * WeShopOrderSubmitView and adds it to the container. A failed status or a null result goes to
 * ActionDispatcher.showError, and the dialog is dismissed at the end of onPostExecute.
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
import cn.zhui.client2639403.view.WeShopOrderSubmitView;

/**
 * 方法名：OrderConfirmTask 功能：获取订单确认信息 访问方式：异步访问 输入参数：context上下文
 * actionItem:动态操作信息 mode: 0 打开新界面，1 打开新界面并等待结果，负数在容器内显示 innerItem:指定的子项
 */
public final class OrderConfirmTask extends AsyncTask<Object, Void, OrderConfirmResult> {

    /** UI上下文 */
    private Context context = null;

    /** 操作动作 */
    private ActionItem actionItem;

    /** 模式 */
    private int mode;

    /** 指定的子项 */
    private InnerItem innerItem;

    /** 容器 */
    private LayoutRelative container = null;

    /** 布局参数 */
    private RelativeLayout.LayoutParams layoutParams = null;

    /**
     * Written in the background step and read on the UI thread; it is the same object delivered as
     * res.
     */
    private OrderConfirmResult orderInfo = null;

    private LoadingDialog dialog;

    /**
     * Intent对象
     */
    private Intent intent;

    @Override
    protected OrderConfirmResult doInBackground(Object... arg0) {
        return fetchOrderSubmit();
    }

    @Override
    protected void onPostExecute(OrderConfirmResult res) {
        if (res != null) {
            if (res.status.success) {

                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", orderInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the screen; mode 1 starts it for a result with request code
                    // 60234; any higher mode starts nothing.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopOrderSubmitView page = new WeShopOrderSubmitView(context);
                    page.setLayoutParams(layoutParams);
                    page.setData((BaseActivity) context, orderInfo);
                    container.addView(page);
                }
            } else {
                ActionDispatcher.showError((Activity) context, res.status.message, res.status);
            }
        } else {
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_exception),
                    null);
        }
        dialog.dismiss();
        super.onPostExecute(res);
    }

    /**
     * 后台获取订单确认信息
     * 
     * @return 服务器返回的订单确认信息
     */
    private OrderConfirmResult fetchOrderSubmit() {
        // actionParam sits directly between "?" and the common parameters, with no separator added
        // between the two.
        try {

            // 服务器
            String baseUrl = UrlConfig.getBaseUrl(context, "");

            // 服务器接口
            String servicePath = "/weshop/order/WsOrderConfirm";

            // 参数
            String paramers = actionItem.actionParam;

            // 请求
            String url = baseUrl + servicePath + "." + UrlConfig.extension + "?" + paramers
                    + UrlConfig.getCommonParams(context);

            // 服务器响应的结果
            JsonNode rjo = HttpClient.request(context, url, 0, true, false);
            // An exception from the request or the parsing skips this line, so orderInfo stays
            // null and a network error is shown later.
            orderInfo = new OrderConfirmResult(rjo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo;
    }

    public OrderConfirmTask(final Context context, ActionItem actionItem, int mode, InnerItem innerItem,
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
