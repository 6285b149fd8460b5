/*
 * Sends actionItem.actionParam to the WsOrderNotifySendGoods service and keeps the reply's
 * StatusInfo as an ActionResult. On the UI thread a successful result's message is passed to
 * ActionDispatcher.showError, and a null result produces the network-exception message. The
 * LoadingDialog opened in the constructor is dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2639403.R;

/**
 * 提醒发货
 */
public final class SendGoodsNotifyTask extends AsyncTask<Object, Void, ActionResult> {

    /** UI上下文 */
    private Context context = null;

    /** 操作动作 */
    private ActionItem actionItem;

    private ActionResult result = null;

    /**
     * 进度条
     */
    private LoadingDialog dialog;

    @Override
    protected ActionResult doInBackground(Object... arg0) {
        return sendGoodsNotify();
    }

    @Override
    protected void onPostExecute(ActionResult res) {
        // A non-null result whose success is false shows nothing; only the dialog is dismissed.
        if (result != null) {
            if (result.success) {
                ActionDispatcher.showError((Activity) context, result.message, result);
            }
        } else {
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_exception),
                    null);
        }
        dialog.dismiss();
        super.onPostExecute(res);
    }

    /**
     * 后台发送提醒发货请求
     * 
     * @return 服务器返回的状态信息
     */
    private ActionResult sendGoodsNotify() {

        // No separator is inserted between actionParam and the common parameters when the URL is
        // built.
        try {

            // 服务器
            String baseUrl = UrlConfig.getBaseUrl(context, "");

            // 服务器接口
            String servicePath = "/weshop/order/WsOrderNotifySendGoods";

            // 参数
            String paramers = actionItem.actionParam;

            // 请求
            String url = baseUrl + servicePath + "." + UrlConfig.extension + "?" + paramers
                    + UrlConfig.getCommonParams(context);

            // 服务器响应的结果
            JsonNode rjo = HttpClient.request(context, url, 0, true, false);

            // An exception here or in the request leaves result null, which becomes the
            // network-exception message.
            result = new ActionResult(rjo.getObject("StatusInfo")); // json对象

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public SendGoodsNotifyTask(final Context context, ActionItem actionItem) {
        this.context = context;
        this.actionItem = actionItem;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

}
