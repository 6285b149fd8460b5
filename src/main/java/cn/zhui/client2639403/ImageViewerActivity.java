/*
 * Shows the picture whose address arrives in the SourceID extra in a zoomable WebView, with an
 * actions bar and a grid of two action items. onCreate sets the web view's clients, the touch and
 * click listeners and the grid adapter, and only then loads the address. Controls keeps the bar's
 * visibility: onTouched shows the bar and hides it again five seconds after the latest call, using
 * the activity's main-thread handler. Other classes read the address through getImageUrl.
 */
package cn.zhui.client2639403;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseViewerClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ViewerChromeClient;
import unnamed.ViewerRefreshClickListener;
import unnamed.ViewerTouchFocusListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * A picture (extra SourceID, its address) shown whole in a web view that zooms, with its actions:
 * home, save the picture, refresh and close. A touch shows the actions for a while.
 */
public class ImageViewerActivity extends Activity {
	/** The viewer's actions bar: refresh the picture, show the bar on a touch. */
	public final class Controls {
		/**
		 * Posted on the main-looper handler, so it runs on the UI thread, where changing the
		 * view's visibility is allowed.
		 */
		private final Runnable hide = new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.viewerActions).setVisibility(View.GONE);
			}
		};

		public void refresh() {
			((WebView) findViewById(R.id.viewerWeb)).reload();
		}

		public void onTouched() {
			findViewById(R.id.viewerActions).setVisibility(View.VISIBLE);
			// Removing the pending hide first makes the five seconds count from the latest touch:
			// touches at 0 s and 3 s hide the bar at 8 s, not at 5 s.
			ImageViewerActivity.this.handler.removeCallbacks(this.hide);
			ImageViewerActivity.this.handler.postDelayed(this.hide, 5000);
		}
	}

	public final Controls controls = new Controls();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because requesting a window feature after the content is
		// set throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		this.imageUrl = getIntent().getStringExtra("SourceID");
		WebView web = (WebView) findViewById(R.id.viewerWeb);
		web.getSettings().setBuiltInZoomControls(true);
		web.setWebViewClient(new ViewerWebClient(this));
		web.setWebChromeClient(new ViewerChromeClient(this));
		web.setOnTouchListener(new ViewerTouchFocusListener(this));
		findViewById(R.id.viewerActions).setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewerClose).setOnClickListener(new CloseViewerClickListener(this));
		findViewById(R.id.viewerRefresh).setOnClickListener(new ViewerRefreshClickListener(this));
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		// Builds one ActionItem for each of the ids 100 and 105, in that order, and the grid
		// adapter gets them all.
		for (int id : new int[] { 100, 105 }) {
			ActionItem action = new ActionItem();
			action.actionId = id;
			actions.add(action);
		}
		((GridView) findViewById(R.id.viewerGrid)).setAdapter(new ImageGridAdapter(this, this, actions));
		// Runs last, so the web and chrome clients set above are already in place for the first
		// page events.
		web.loadUrl(this.imageUrl);
	}

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}
}
