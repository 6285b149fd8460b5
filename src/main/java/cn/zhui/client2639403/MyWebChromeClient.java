package cn.zhui.client2639403;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A web page's chrome client that hands the page's file uploads to openFileChooser, whose
 * callback gets the one chosen file; the page's progress goes on to the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
	/**
	 * Only the page's progress is passed on to this client.
	 */
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		this.client.onProgressChanged(view, progress);
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> files, FileChooserParams params) {
		String[] types = params.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri uri) {
				// A null uri passes null on. Otherwise the page gets a one-element array.
				files.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, types.length > 0 && types[0].length() > 0 ? types[0] : "*/*", "");
		// True claims the request, so the callback must get exactly one answer.
		return true;
	}

	/**
	 * Each overload drops one argument and calls the next.
	 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg);
	}

	/**
	 * The chain ends here with null at once, which cancels the upload.
	 */
	public void openFileChooser(ValueCallback uploadMsg) {
		uploadMsg.onReceiveValue(null);
	}
}
