/*
 * Loads list data through ApiClient.getListInfo on a background thread while a LoadingDialog,
 * opened by the constructor, covers the screen. On success, a mode of 0 or more opens BaseActivity
 * with the list and the action's fields as extras, while a negative mode builds a CListView and
 * adds it to the given container. A failed status or a null result goes to
 * ActionDispatcher.showError. The dialog is dismissed at the end of onPostExecute. The context
 * must be an Activity, and a BaseActivity when mode is negative.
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
import cn.zhui.client2639403.view.CListView;

/**
 * 获取列表信息
 */
public final class ListInfoTask extends AsyncTask<Object, Void, ListResult> {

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
     * Written by fetchListInfo and read by onPostExecute in place of its parameter; both refer to
     * the same object.
     */
    private ListResult listInfo = null;

    /**
     * 进度条
     */
    private LoadingDialog dialog;

    /**
     * Intent对象
     */
    private Intent intent;

    @Override
    protected ListResult doInBackground(Object... arg0) {
        return fetchListInfo();
    }

    @Override
    protected void onPostExecute(ListResult res) {
        // Null means getListInfo threw, with the exception only printed, or that it returned null.
        if (listInfo != null) {
            if (listInfo.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ListInfo", listInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // When keepHistory is false, the opened screen is not kept on the back stack
                    // after the user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 uses request code 60234, so the caller's onActivityResult gets the
                    // outcome; a mode above 1 builds the intent but starts nothing.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    CListView page = new CListView(context);
                    page.setLayoutParams(layoutParams);
                    page.setup((BaseActivity) context, actionItem, listInfo);
                    container.addView(page);
                }
            } else {
                ActionDispatcher.showError((Activity) context, listInfo.status.message, listInfo.status);
            }
        } else {
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_exception),
                    null);
        }
        dialog.dismiss();
        super.onPostExecute(res);
    }

    /**
     * 后台获取列表信息
     * 
     * @return 服务器返回的列表信息
     */
    private ListResult fetchListInfo() {
        try {
            listInfo = ApiClient.getListInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    public ListInfoTask(final Context context, ActionItem actionItem, int mode, InnerItem innerItem,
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
