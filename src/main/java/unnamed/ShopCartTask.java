/*
 * Fetches the shopping cart through ApiClient.getCart on a background thread while a LoadingDialog
 * is shown. The result is judged by its result.success flag. On success, a mode of 0 or more opens
 * BaseActivity with the cart under "ShopCartListInfo" and the action's fields, and a negative mode
 * fills a WeShopCartView placed in the container. Failures are routed to
 * ActionDispatcher.showError with the response's result, or with the network-exception text when
 * nothing came back.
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
import cn.zhui.client2639403.view.WeShopCartView;

/**
 * 方法名：ShopCartTask
 * 功能：获取购物车列表信息
 * 访问方式：异步访问
 * 输入参数：context上下文 actionItem:动态操作信息  mode: 0 打开新界面，1 打开新界面并等待结果，负数在容器内显示 innerItem:指定的子项
 */
public final class ShopCartTask extends AsyncTask<Object, Void, ApiResponse> {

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
	 * Set by fetchCartList; it is the same object that arrives as res, and the intent and view
	 * read this field.
	 */
	private ApiResponse cartList = null;

	/**
	 * 进度条
	 */
	private LoadingDialog dialog;

	/**
	 * Intent对象
	 */
	private Intent intent;

	@Override
	protected ApiResponse doInBackground(Object... arg0) {
		return fetchCartList();
	}

	@Override
	protected void onPostExecute(ApiResponse res) {
		// Null means getCart threw, with the exception only printed, or returned null.
		if (res != null) {
			if (res.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", cartList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// With keepHistory false, the cart screen leaves the back stack after the user
					// navigates away.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Only mode 1 waits for a result, with request code 60234; a mode above 1
					// starts nothing.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context)
								.startActivityForResult(intent, 60234);
					}
				} else {
					WeShopCartView page = new WeShopCartView(context);
					page.setLayoutParams(layoutParams);
					page.setData((BaseActivity) context, cartList);
					container.addView(page);
				}
			} else {
				ActionDispatcher.showError((Activity) context, res.result.message, res.result);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.network_exception), null);
		}
		dialog.dismiss();
		super.onPostExecute(res);
	}

	/**
	 * 后台获取购物车列表
	 * 
	 * @return 服务器返回的购物车列表
	 */
	private ApiResponse fetchCartList() {	
		try {
			cartList = ApiClient.getCart(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartList;
	}
	
	public ShopCartTask(final Context context,
			ActionItem actionItem, int mode, InnerItem innerItem,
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
