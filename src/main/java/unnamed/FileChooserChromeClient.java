/*
 * Extends the wrapped chrome client so that web pages can pick files for upload and so that
 * JavaScript alerts appear as native dialogs. Each openFileChooser overload stores the page's
 * ValueCallback in HtmlModeActivity and starts a chooser for result with request code 1, so the
 * result returns to the activity's onActivityResult. The two- and three-argument forms ask for
 * images. The single-argument form asks for any type and is skipped while an earlier callback is
 * still stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2639403.HtmlModeActivity;
import cn.zhui.client2639403.MyWebChromeClient;
import cn.zhui.client2639403.R;

/**
 * 自定义的WebChromeClient
 */
final class FileChooserChromeClient extends MyWebChromeClient
{
    private ActivityHolder host;

    FileChooserChromeClient(ActivityHolder host, WebChromeClient client)
    {
        super(client);
        this.host=host;
    }
    
	//扩展浏览器上传文件
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
	{   
		HtmlModeActivity.setUploadCallback(this.host.owner.activity,uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
		i.addCategory(Intent.CATEGORY_OPENABLE);  
		// acceptType is not used, and this overload always filters for images.
		i.setType("image/*");  
		this.host.owner.activity.startActivityForResult(Intent.createChooser(i,this.host.owner.activity.getString(R.string.downloadchooser)), 1);
	}
	
	//只在没有等待中的上传时打开
	@Override
	public final void openFileChooser(ValueCallback uploadMsg)
	{
		// A stored callback means a chooser is still pending, so this request opens nothing and
		// its callback is not stored.
		if (HtmlModeActivity.getUploadCallback(this.host.owner.activity) == null)
		{
			HtmlModeActivity.setUploadCallback(this.host.owner.activity,uploadMsg);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			this.host.owner.activity.startActivityForResult(Intent.createChooser(i,this.host.owner.activity.getString(R.string.file_chooser_title)), 1);
		}
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		// capture is ignored as well, and the same image chooser as the two-argument form is
		// opened.
		HtmlModeActivity.setUploadCallback(this.host.owner.activity,uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
		i.addCategory(Intent.CATEGORY_OPENABLE);  
		i.setType("image/*");  
		this.host.owner.activity.startActivityForResult(Intent.createChooser(i,this.host.owner.activity.getString(R.string.downloadchooser)), 1);  
	}
	
    /*
     * 拦截js alert弹框
     * 当js方法执行 alert 方法时，会触发此方法
     * App端可以在此创建dialog提醒用户点击的内容
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.owner.activity)
            .setTitle(R.string.alert)
            .setMessage(message)
            .setNegativeButton(R.string.closealert, new AlertCloseListener(this));
        // The dialog cannot be dismissed with back or by touching outside it, so the close button
        // is the way out.
        builder.setCancelable(false);
        builder.create();
        builder.show();

        // 返回true通知webview，方法已处理 ,返回false弹出alert窗口
        result.cancel();
        // result.cancel() above has already answered the page, so the script resumes without
        // waiting for the user to close the dialog.
        return true;
    }
}
