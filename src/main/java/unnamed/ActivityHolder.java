package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2639403.HtmlModeActivity;

/**
 * What the web page's listeners act on: the HtmlModeActivity that owns them.
 */
public final class ActivityHolder {
	/** The owner of the listeners. */
	public static final class Owner {
		public final HtmlModeActivity activity;

		Owner(HtmlModeActivity activity) {
			this.activity = activity;
		}
	}

	/**
	 * Every listener gets this holder and reaches the activity through owner.
	 */
	final Owner owner;

	public ActivityHolder(HtmlModeActivity activity) {
		this.owner = new Owner(activity);
	}

	/** Gives the page its uploads, downloads and toolbar touches, and the drag bar its drags. */
	public void attach(WebView web, View dragBar) {
		// The page's chrome client is built around a plain WebChromeClient.
		web.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		web.setDownloadListener(new DownloadStartListener(this));
		web.setOnTouchListener(new ToolbarTouchListener(this));
		// The drag bar is a separate view with its own touch listener.
		dragBar.setOnTouchListener(new DragTouchListener(this));
	}
}
