/*
 * Requests the cart's order-confirmation data from the WsOrderCartConfirm service, using
 * actionItem.actionParam as the query, while a LoadingDialog is showing. On success it first
 * starts a CartCountTask with no view or adapter, so the shared cart count is refreshed. It then
 * opens BaseActivity with the result under "WsOrderCartConfirmInfo", or adds a WeShopOrderCartView
 * to the container when mode is negative. A failed status or a null result goes to
 * ActionDispatcher.showError. If this task is cancelled, onCancelled also cancels the count
 * refresh when one has been started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.LayoutRelative;
import cn.zhui.client2639403.view.WeShopOrderCartView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 获取购物车订单确认信息
 */
public final class OrderCartConfirmTask extends AsyncTask<Object, Void, OrderCartConfirmResult> {
    /**
     * Kept so onCancelled can stop the count refresh; it stays null until a successful result
     * arrives.
     */
    private CartCountTask cartCountTask;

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

    private OrderCartConfirmResult orderCartConfirm = null;

    /**
     * 进度条
     */
    private LoadingDialog dialog;

    /**
     * Intent对象
     */
    private Intent intent;

    @Override
    protected OrderCartConfirmResult doInBackground(Object... arg0) {
        return fetchOrderCartConfirm();
    }

    @Override
    protected void onPostExecute(OrderCartConfirmResult res) {
        if (res != null) {
            // The refresh is built with a null view and a null adapter, so it only updates
            // MyApplication.cartCount or reports an error.
            if (res.status.success) {
                // 刷新购物车数量
                cartCountTask = new CartCountTask(context, null, null);
                // From API 11 on, the refresh runs on its own thread pool, which keeps no idle
                // thread, so it does not wait behind other AsyncTasks on the shared serial executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    cartCountTask
                            .executeOnExecutor(new ThreadPoolExecutor(0, 100, 0, TimeUnit.MILLISECONDS,
                                    new LinkedBlockingQueue<Runnable>()));
                } else {
                    cartCountTask.execute();
                }

                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderCartConfirmInfo", orderCartConfirm);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60123);
                    }
                } else {
                    WeShopOrderCartView page = new WeShopOrderCartView(context);
                    page.setLayoutParams(layoutParams);
                    page.setData((BaseActivity) context, orderCartConfirm);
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
     * 后台获取购物车订单确认信息
     * 
     * @return 服务器返回的订单确认信息
     */
    private OrderCartConfirmResult fetchOrderCartConfirm() {
        // The URL joins the base URL, service path, extension, "?", actionParam and the common
        // parameters with no separator between actionParam and the common parameters; the two
        // strings are concatenated as they are.
        try {
            // 服务器接口
            String servicePath = "/weshop/order/WsOrderCartConfirm";

            // 服务器
            String baseUrl = UrlConfig.getBaseUrl(context, "");

            // 参数
            String paramers = actionItem.actionParam;

            // 请求
            String url = baseUrl + servicePath + "." + UrlConfig.extension + "?" + paramers
                    + UrlConfig.getCommonParams(context);

            // 服务器响应的结果
            JsonNode rjo = HttpClient.request(context, url, 0, true, false);

            // If the request or the parsing throws, this assignment is skipped and the field stays
            // null, which onPostExecute reports as a network error.
            orderCartConfirm = new OrderCartConfirmResult(rjo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderCartConfirm;
    }

    @Override
    protected void onCancelled() {
        if (cartCountTask != null) {
            // Passing true allows the refresh's worker thread to be interrupted if it is already
            // running.
            cartCountTask.cancel(true);
        }
        super.onCancelled();
    }

    public OrderCartConfirmTask(final Context context, ActionItem actionItem, int mode,
            InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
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
