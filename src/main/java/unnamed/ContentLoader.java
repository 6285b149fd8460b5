/*
 * Builds the home screen from the activity's home config and then sets up the bottom menu grid.
 * When the config has HTML content or a page config, that custom page is shown. HTML goes to the
 * web view; otherwise the page's colour, background image and modules fill the content layout.
 * Without either, the home items fill an icon grid or a list. The menu grid then gets one column
 * per menu item and a width chosen from the screen. Its adapter and background tasks are created
 * only once. A run that never sets success gives the top bar the alert background.
 */
package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.main;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContentLoader implements Runnable {
	private main activity;

	public ContentLoader(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Set only in the custom-page branch below; the item grid or list path leaves it false, so
		// the block near the end of the method runs for it.
		Boolean success = false;
		// An empty HTML string together with a null page config selects the item grid or list
		// instead; htmlContent must not be null, since equals is called on it.
		if (!main.getHomeConfig(this.activity).htmlContent.equals("")
				|| main.getHomeConfig(this.activity).pageConfig != null
				) {

			((TextView) this.activity.findViewById(R.id.txtLoading)).setText(R.string.app_loading);
			if (!main.getHomeConfig(this.activity).htmlContent.equals(""))
			{
				// The HTML is loaded from memory with a base URL from UrlConfig, so relative links
				// inside it resolve against that URL.
				main.getWebView(this.activity).loadDataWithBaseURL(UrlConfig.getBaseUrl(this.activity, ""), main.getHomeConfig(this.activity)
						.htmlContent, "text/html", "utf-8", "");
			} else {
				// A colour of 0 is taken as unset, so a fully transparent black background is
				// never applied here.
				if (main.getHomeConfig(this.activity).pageConfig.backgroundColor != 0) {
					// 背景色
					main.getContentLayout(this.activity).setBackgroundColor(main.getHomeConfig(this.activity).pageConfig.backgroundColor);
				}

				if (main.getHomeConfig(this.activity).pageConfig.backgroundImage != null && !main.getHomeConfig(this.activity).pageConfig.backgroundImage.equals("")) {
					// loading 资源
					new BackgroundImageTask(this.activity, main.getContentLayout(this.activity), main.getHomeConfig(this.activity).pageConfig.backgroundImage)
							.execute();
				}

				ApiClient.log("addModulePage           2");
				// 载入界面
				if (main.getModulePageLayout(this.activity).addModulePage(main.getHomeConfig(this.activity).pageConfig, null)) {
					main.getContentLayout(this.activity).setVisibility(View.VISIBLE);
					this.activity.findViewById(R.id.loadingContent).setVisibility(View.GONE);
					this.activity.findViewById(R.id.errorContent).setVisibility(View.GONE);
					this.activity.findViewById(R.id.footer).setVisibility(View.VISIBLE);
					this.activity.findViewById(R.id.header).setVisibility(View.VISIBLE);
					main.setToLogin(true);
					main.setLoading(this.activity, false);
				}
			}
			success = true;

		} else {
			HomeItemAdapter sa;

			// displayMode 0 gives the icon grid and any other value the list with a comment line;
			// each path hides the other view, so only one is visible. Both adapters bind the
			// ItemImage and ItemText keys, plus ItemComment for the list, to the listed view ids.
			if (main.getHomeConfig(this.activity).displayMode == 0) {
				sa = new HomeItemAdapter(this.activity, main.getHomeItems(this.activity), R.layout.homepage_icon_manager, new String[] { "ItemImage", "ItemText" }, new int[] {
					R.id.item_image, R.id.item_text });
				main.getHomeListView(this.activity).setVisibility(View.GONE);
				main.getHomeGridView(this.activity).setVisibility(View.VISIBLE);
				main.getHomeGridView(this.activity).setAdapter(sa);
				main.getHomeGridView(this.activity).setOnItemClickListener(
						new GridItemClickListener(this.activity));
			} else {
				sa = new HomeItemAdapter(this.activity, main.getHomeItems(this.activity), R.layout.item_list, new String[] { "ItemImage", "ItemText", "ItemComment" }, new int[] {
					R.id.itemIcon, R.id.itemTitle, R.id.itemComment });
				main.getHomeGridView(this.activity).setVisibility(View.GONE);
				main.getHomeListView(this.activity).setVisibility(View.VISIBLE);
				main.getHomeListView(this.activity).setAdapter(sa);
				main.getHomeListView(this.activity).setOnItemClickListener(
						new GridItemClickListener(this.activity));
			}

		}

		// The menu grid has one column per menu item, so three items give three columns.
		if (main.getMenuItems(this.activity).size() > 0) {
			main.getMenuGrid(this.activity).setNumColumns(main.getMenuItems(this.activity).size());
			int screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
			int menuItemCount = main.getMenuItems(this.activity).size();
			int itemWidth = 60;
			// Filled from the display: 480 gives (480 - 40) / 4 = 110.
			DisplayMetrics dm = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Widths run 60 up to 320 pixels wide, then (width - 40) / 4, then a fixed 120 above
			// 480; a 400-pixel screen gives (400 - 40) / 4 = 90.
			if (dm.widthPixels <= 320) {
				itemWidth = 60;
			} else if (dm.widthPixels <= 480) {
				itemWidth = (dm.widthPixels - 40) / 4;
			} else {
				itemWidth = 120;
			}
			main.getMenuGrid(this.activity).setColumnWidth(itemWidth);
			// The adapter is built only while none exists, so later runs reuse it and start
			// neither background task again.
			if (main.getMenuAdapter(this.activity) == null) {
				main.setMenuAdapter(this.activity, new ItemAdapter(this.activity, this.activity,
						main.getMenuItems(this.activity)));
				main.getMenuGrid(this.activity).setAdapter(main.getMenuAdapter(this.activity));
				main.getMenuGrid(this.activity).setOnItemClickListener(new GridItemClickListener(this.activity));

				// The cart-count task is given the shared menu adapter, and is stored on the
				// activity so it can be reached later.
				if (main.shouldLoadCartCount(this.activity)) {
					main.setCartCountTask(this.activity, new CartCountTask(this.activity, null, main.getMenuAdapter(
							this.activity)));
					// On API 11 and above, AsyncTask runs tasks one at a time by default, so a
					// separate pool lets this task run alongside others; it keeps no idle thread.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
						main.getCartCountTask(this.activity).executeOnExecutor(
								new ThreadPoolExecutor(0, 100, 0,
										TimeUnit.MILLISECONDS,
										new LinkedBlockingQueue<Runnable>()));
					else
						main.getCartCountTask(this.activity).execute();
				}

				// A static flag on the application switches the menu-extras task off for the whole
				// process.
				if (!MyApplication.menuExtrasDisabled) {
					main.setMenuExtrasTask(this.activity, new MenuExtrasTask(this.activity));
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
						main.getMenuExtrasTask(this.activity).executeOnExecutor(
								new ThreadPoolExecutor(0, 100, 0,
										TimeUnit.MILLISECONDS,
										new LinkedBlockingQueue<Runnable>()));
					else
						main.getMenuExtrasTask(this.activity).execute();

				}

			}
		} else {
			//没有菜单，隐藏菜单栏
			main.getMenuGrid(this.activity).setVisibility(View.GONE);
		}

		// Reached on the item grid or list path, and in no other case: the top bar is marked with
		// the alert background, and the header and footer are shown without the loading view.
		if (!success) {
			this.activity.findViewById(R.id.topBar)
					.setBackgroundResource(R.drawable.nav_bar_alert_bg);
			this.activity.findViewById(R.id.loadingContent).setVisibility(View.GONE);
			this.activity.findViewById(R.id.footer).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.header).setVisibility(View.VISIBLE);
		}
		// These run on every path, so the loading state is cleared even when addModulePage fails.
		main.setToLogin(true);
		main.setLoading(this.activity, false);
	}
}
