/*
 * Fetches the cart's item count on a background thread, then stores and shows it on the UI thread.
 * fetchCartCount builds the request URL from UrlConfig, sends it through HttpClient.request and
 * wraps the reply in a CartCountResult. An exception is only printed and leaves the result null,
 * which onPostExecute reports as a network error. On success the count goes into
 * MyApplication.cartCount, and then either into the badge view or to the adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;

/**
 * 方法名：CartCountTask
 * 功能：获取购物车商品数量
 * 访问方式：异步访问
 */
public final class CartCountTask extends AsyncTask<Object, Void, CartCountResult> {

	/** UI上下文 */
	private Context context = null;

	/**
	 * Set by fetchCartCount and read again in onPostExecute; it is the same object that arrives
	 * there as res.
	 */
	private CartCountResult cartCount = null;

	private TextView countView;

	private ItemAdapter adapter;

	@Override
	protected CartCountResult doInBackground(Object... arg0) {
		return fetchCartCount();
	}

	@Override
	protected void onPostExecute(CartCountResult res) {
		if (res != null) {
			if (res.status.success) {
				
				MyApplication.cartCount = cartCount.count;
				// The badge is changed only when a view was given and no adapter was; if an
				// adapter is present, its refresh below is the only UI update.
				if (countView != null && adapter == null) {
					if (cartCount.count > 0) {
						
						countView.setVisibility(View.VISIBLE);
						countView.setText("" + cartCount.count);
					} else {
						
						countView.setVisibility(View.GONE);
					}
				}
				if(adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				ActionDispatcher.showError((Activity) context, res.status.message, res.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.network_exception), null);
		}
		super.onPostExecute(res);
	}

	/**
	 * 后台获取购物车商品数量
	 * 
	 * @return 服务器返回的购物车数量信息
	 */
	private CartCountResult fetchCartCount() {	
		try {
			// 服务器
			String baseUrl = UrlConfig.getBaseUrl(context, "");

			// 服务器接口
			String servicePath = "/weshop/order/WsShopCartListSimple";

			// 请求
			String url = baseUrl + servicePath + "." + UrlConfig.extension + "?"
					+ UrlConfig.getCommonParams(context);

			JsonNode rjo = HttpClient.request(context, url, 0, true, false);

			cartCount = new CartCountResult(rjo);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartCount;
	}
	
	public CartCountTask(final Context context, TextView countView,
			ItemAdapter adapter) {
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
	}

}
