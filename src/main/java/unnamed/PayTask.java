/*
 * Reads the first TID or toUID value out of actionItem.actionParam and opens WeShopPayActivity for
 * a result with request code 60234. The constructor shows a LoadingDialog, and onPostExecute
 * dismisses it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.WeShopPayActivity;

/**
 * 支付
 */
public final class PayTask extends AsyncTask<Object, Void, Void> {

    /** UI上下文 */
    private Context context = null;

    private ActionItem actionItem;

    /**
     * 进度条
     */
    private LoadingDialog dialog;

    @Override
    protected Void doInBackground(Object... arg0) {
        int index = 0;
        long orderId = 0;
        long toUid = 0;
        // 取参数中第一个 TID 或 toUID 的值
        String[] split = actionItem.actionParam.split("&");
        // The loop stops at the first part that contains "TID" or "toUID". For example,
        // "a=1&TID=42&toUID=9" gives orderId 42 and toUid 0. indexOf also matches these keys
        // inside longer names. A matching part with no "=" makes split("=")[1] throw, and a
        // non-numeric value makes parseLong throw.
        for (; index < split.length; index++) {

            if (split[index].indexOf("TID") >= 0) {
                orderId = Long.parseLong(split[index].split("=")[1]);
                break;
            } else if (split[index].indexOf("toUID") >= 0) {
                toUid = Long.parseLong(split[index].split("=")[1]);
                break;
            } else {
                continue;
            }
        }

        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", orderId);
        intent.putExtra("toUID", toUid);
        // 60235 travels as an extra, separate from the request code 60234 used to start the
        // activity.
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);
        return null;
    }

    @Override
    protected void onPostExecute(Void res) {
        dialog.dismiss();
        super.onPostExecute(res);
    }

    public PayTask(final Context context, ActionItem actionItem) {
        this.context = context;
        this.actionItem = actionItem;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

}
