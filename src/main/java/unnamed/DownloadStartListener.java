/*
 * Intercepts downloads started by the web view and asks the user first. Only the URL is passed on,
 * to the confirm button's listener; the user agent, content disposition, MIME type and length are
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2639403.R;

/**
 * 下载开始监听器
 */
final class DownloadStartListener implements DownloadListener
{
    final ActivityHolder host;
    
    DownloadStartListener(ActivityHolder host)
    {
        this.host=host;
    }
    
    @Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        AlertDialog.Builder confirm = new AlertDialog.Builder(this.host.owner.activity);
        confirm.setIcon(R.drawable.notice);// 图标
        confirm.setTitle(R.string.alert);// 标题
        confirm.setMessage(R.string.downloadtip);// 内容
        confirm.setPositiveButton(R.string.dialog_confirm, new DownloadConfirmListener(this,url));
        confirm.setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this));
        // show does not wait for an answer, so anything further happens only in the button
        // callbacks.
        confirm.show();
        return;
    }
}
