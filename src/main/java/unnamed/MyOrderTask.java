/*
 * Loads an order list through ApiClient.getOrderList, passing actionItem.actionParam with 20 and
 * 1, behind a LoadingDialog. The constructor also picks a hint string from the last character of
 * actionParam. That hint is passed on as the "hintStr" extra when a screen is opened, or to
 * WeShopMyOrderView.setData when the page is placed in the container for a negative mode. Failed
 * statuses and null results go to ActionDispatcher.showError, and the dialog is dismissed at the
 * end of onPostExecute.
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
import cn.zhui.client2639403.view.WeShopMyOrderView;

/**
 * 方法名：MyOrderTask 功能：获取订单列表 访问方式：异步访问 输入参数：context上下文
 * actionItem:动态操作信息 mode: 0 打开新界面，1 打开新界面并等待结果，负数在容器内显示 innerItem:指定的子项
 */
public final class MyOrderTask extends AsyncTask<Object, Void, OrderResult> {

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
     * Set in fetchOrder and used by onPostExecute; it is the same object passed in as res.
     */
    private OrderResult order = null;

    /** 按参数最后一位选出的提示文字 */
    private String hintText = null;

    /**
     * 进度条
     */
    private LoadingDialog dialog;

    /**
     * Intent对象
     */
    private Intent intent;

    @Override
    protected OrderResult doInBackground(Object... arg0) {
        return fetchOrder();
    }

    @Override
    protected void onPostExecute(OrderResult res) {
        if (res != null) {
            if (res.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Order", order);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // hintText stays null when actionParam is null or empty, so this extra is null
                    // too.
                    intent.putExtra("hintStr", hintText);
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopMyOrderView page = new WeShopMyOrderView(context);
                    page.setLayoutParams(layoutParams);
                    page.setData((BaseActivity) context, order, hintText, actionItem.actionParam);
                    container.addView(page);
                }
            } else {
                // order and res are the same object here, so the message shown is the one in the
                // server's status.
                ActionDispatcher.showError((BaseActivity) context, order.status.message, order.status);
            }
        } else {
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_exception),
                    null);
        }

        dialog.dismiss();
        super.onPostExecute(res);
    }

    /**
     * 后台获取订单列表
     * 
     * @return 服务器返回的订单列表
     */
    private OrderResult fetchOrder() {

        try {
            // The same call with 20 and 1 is what OrderCloseTask uses to refetch the list after
            // closing an order.
            order = ApiClient.getOrderList(context, actionItem.actionParam, 20, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return order;
    }

    public MyOrderTask(final Context context, ActionItem actionItem, int mode, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = params;
        // A hint is chosen only for a non-empty actionParam; otherwise hintText keeps its null
        // default.
        if (actionItem.actionParam != null && !(actionItem.actionParam).equals("")) {
            // The final character is parsed as a digit. For example, a parameter ending in "5"
            // selects order_hint5. Digits 3, 4, 5, 6 and 8 each have their own string, and any
            // other digit falls back to hintText. A non-digit makes Integer.parseInt throw
            // NumberFormatException out of the constructor, before the dialog below is created.
            switch (Integer.parseInt(actionItem.actionParam.substring(actionItem.actionParam.length() - 1))) {
                case 3:
                    hintText = context.getResources().getString(R.string.order_hint3);
                    break;
                case 4:
                    hintText = context.getResources().getString(R.string.order_hint4);
                    break;
                case 5:
                    hintText = context.getResources().getString(R.string.order_hint5);
                    break;
                case 6:
                    hintText = context.getResources().getString(R.string.order_hint6);
                    break;
                case 8:
                    hintText = context.getResources().getString(R.string.order_hint8);
                    break;
                default:
                    hintText = context.getResources().getString(R.string.hintText);
                    break;
            }
        }
        // The dialog is created only after the hint is picked, so it is shown only when the
        // constructor completes.
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

}
