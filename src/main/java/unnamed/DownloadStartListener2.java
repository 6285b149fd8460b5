/*
 * Intercepts WebView download requests and asks the user first in an alert dialog. Confirming
 * passes the URL to DownloadConfirmListener2, which opens it with ACTION_VIEW. Cancelling goes to
 * a listener with an empty onClick. The user agent, disposition, MIME type and length are ignored.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2639403.view.ModulePageView;

public final class DownloadStartListener2 implements DownloadListener {
	
	final ModulePageView modulePageView;
	
	public DownloadStartListener2(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.modulePageView.getActivity(this.modulePageView))
		.setIcon(R.drawable.icon_warn)
		.setTitle(R.string.app_name)
		.setMessage(R.string.msg_ask_download)
		.setPositiveButton(R.string.button_confirm, new DownloadConfirmListener2(this, url))
		.setNegativeButton(R.string.button_cancel, new DownloadCancelListener(this))
		.show();
	}
}
