package cn.zhui.client2639403;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ActivityHolder;
import unnamed.HideHintRunnable;
import unnamed.IconLoadTask;
import unnamed.InnerItem;

/**
 * A web page (extra Url) with its toolbar (back, forward, refresh, close). A touch on the page
 * folds the toolbar into a drag bar that can be moved up and down; a tap on the bar brings it
 * back. The page can upload files (request 1) and asks before a download. With an action beside
 * it, the action's icon floats over the page for a while and runs the action's group.
 */
public class HtmlModeActivity extends Activity {
	/** The floating icon: its picture and whether a tap runs its actions (0). */
	public static final class PageInfo {
		public int iconMode;
	}

	/** The toolbar's behaviour. */
	public static final class Config {
		public boolean dragBarEnabled = true;
	}

	private static final CountDownLatch loadLatch = new CountDownLatch(1);

	public final Handler handler = new Handler(Looper.getMainLooper());
	public final PageInfo pageInfo = new PageInfo();
	public final Config config = new Config();
	private final Runnable hideHintRunnable = new HideHintRunnable(this);
	private ValueCallback uploadCallback;
	private int lastTouchY;
	private boolean touchMoved;
	private boolean dragging;
	private boolean iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		final WebView web = (WebView) findViewById(R.id.htmlWeb);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		new ActivityHolder(this).attach(web, getDragBar(this));
		findViewById(R.id.htmlBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (web.canGoBack()) {
					web.goBack();
				}
			}
		});
		findViewById(R.id.htmlForward).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (web.canGoForward()) {
					web.goForward();
				}
			}
		});
		findViewById(R.id.htmlRefresh).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				web.reload();
			}
		});
		findViewById(R.id.htmlClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		InnerItem inner = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		if (item != null && item.iconUrl.length() > 0) {
			ArrayList<ActionItem> actions = inner != null && inner.group != null ? inner.group.actions
					: new ArrayList<ActionItem>();
			getHintView(this).setVisibility(View.VISIBLE);
			new IconLoadTask(this, this, (ImageView) getHintView(this), actions).execute(new String[] { item.iconUrl });
			this.handler.postDelayed(this.hideHintRunnable, 5000);
		}
		web.loadUrl(getIntent().getStringExtra("Url"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && this.uploadCallback != null) {
			this.uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			this.uploadCallback = null;
		}
	}

	public static View getHintView(HtmlModeActivity activity) {
		return activity.findViewById(R.id.htmlIcon);
	}

	public static View getToolbar(HtmlModeActivity activity) {
		return activity.findViewById(R.id.htmlToolbar);
	}

	public static View getDragBar(HtmlModeActivity activity) {
		return activity.findViewById(R.id.htmlDragBar);
	}

	public static View getDragOverlay(HtmlModeActivity activity) {
		return activity.findViewById(R.id.htmlDragOverlay);
	}

	public static Runnable getHideHintRunnable(HtmlModeActivity activity) {
		return activity.hideHintRunnable;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static void setTouchMoved(HtmlModeActivity activity, boolean moved) {
		activity.touchMoved = moved;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}

	/** Whether the soft keyboard takes the lower part of the window. */
	public static boolean isKeyboardShown(HtmlModeActivity activity) {
		View root = activity.getWindow().getDecorView();
		Rect visible = new Rect();
		root.getWindowVisibleDisplayFrame(visible);
		return root.getHeight() - visible.bottom > root.getHeight() / 4;
	}

	/** How low the drag bar may go: the bottom of the page. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.findViewById(R.id.htmlWeb).getBottom();
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}
}
