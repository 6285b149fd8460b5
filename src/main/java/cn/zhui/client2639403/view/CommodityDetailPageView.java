package cn.zhui.client2639403.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CommodityDetailAddListener;
import unnamed.CommodityDetailRefreshListener;

/**
 * A commodity's page (the action's Target: the item id): its name, price, picture and the number
 * of its views. Each time the page comes to the front its view is counted (the action handler),
 * and the side menu's refresh counts and shows it again.
 */
public class CommodityDetailPageView extends LinearLayout {
	/** Counts a view of the commodity on the server and shows the commodity as it is now. */
	public final class ActionHandler {
		public void handle(final String commodity) {
			// The server call runs on a new thread each time. Only the display is posted back to
			// the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// One call both counts the view and returns the commodity, so each handle
						// adds exactly one view to the count.
						final ApiClient.Commodity item = ApiClient.viewCommodity(CommodityDetailPageView.this.activity, commodity);
						CommodityDetailPageView.this.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								show(item);
							}
						});
					} catch (Exception e) {
						ActionDispatcher.showError(CommodityDetailPageView.this.activity, e.getMessage(), null);
					}
				}
			}).start();
		}
	}

	private final ActionHandler actionHandler = new ActionHandler();
	private BaseActivity activity;
	private String commodity;

	public CommodityDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.commodity_detail, this);
	}

	public void setup(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		// The target is the commodity id. applyAction and getCommodity later use it as kept here.
		this.commodity = actionItem.target;
		// Both listeners keep this view, so setup must run before the activity calls them.
		activity.addActionCallback(new CommodityDetailAddListener(this));
		activity.refreshCallback = new CommodityDetailRefreshListener(this);
	}

	private void show(ApiClient.Commodity item) {
		((TextView) findViewById(R.id.commodityName)).setText(item.name);
		((TextView) findViewById(R.id.commodityPrice)).setText(getContext().getString(R.string.currency_symbol) + item.price);
		((TextView) findViewById(R.id.commodityViews)).setText(getContext().getString(R.string.view_count, item.views));
		this.activity.imageLoader.display(this.activity, item.imageUrl, (ImageView) findViewById(R.id.commodityImage),
				this.activity.defaultImage, 0, 0, null, 0);
	}

	public static ActionHandler getActionHandler(CommodityDetailPageView view) {
		return view.actionHandler;
	}

	public static String getCommodity(CommodityDetailPageView view) {
		return view.commodity;
	}

	/** Runs the handler on the page's commodity. */
	public static void applyAction(CommodityDetailPageView view, ActionHandler handler) {
		// Each call starts a new thread and counts another view.
		handler.handle(view.commodity);
	}
}
