/*
 * Steers the module page's web view. mailto, geo and tel links open in outside apps, and other
 * URLs go through ApiClient.parseAction. A finished page re-enables images, clears the page's
 * loading flag, syncs cookies and records the URL. Any SSL error cancels the load.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2639403.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

	private ModulePageView modulePageView;
	
	public ModulePageWebViewClient(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap fav) {
		ApiClient.log("AppDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		  // The request is cancelled for every SSL error, so such pages never load.
		  handler.cancel() ;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
    	ApiClient.log("AppDebug", "onPageFinished");
		super.onPageFinished(view, url);
    	
    	view.getSettings().setBlockNetworkImage(false);
    	view.getSettings().setLoadsImagesAutomatically(true);
    	view.setVisibility(View.VISIBLE);
    	this.modulePageView.setLoading(this.modulePageView, false);
    	// Writes cookies held in memory through to storage.
    	CookieSyncManager.getInstance().sync();
		new UrlRecordTask(this.modulePageView.getActivity(this.modulePageView), url, 0).execute();
	}
	
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, final String url){
    	boolean overrideLoading = false;
    	if(url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")){
    		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
    		this.modulePageView.getActivity(this.modulePageView).startActivity(intent);
    		overrideLoading = true;
    	}else{
    		ActionInfo actionInfo = ApiClient.parseAction(this.modulePageView.getActivity(this.modulePageView), url);
	    	// When parseAction reports success, the web view keeps loading the URL itself.
	    	// Otherwise the URL is consumed here.
	    	if(actionInfo.success){
	    		super.shouldOverrideUrlLoading(view, url);
	    		overrideLoading = false;
	    	}
	    	else
	    	{	    		
	    		// Example: extra 12 triggers a second parse of actionitems:12, whose result is
	    		// discarded.
	    		if (actionInfo.actionType == ActionType.ACTIONGROUP)
	    		{
	    			// For an action group, extra must be a decimal integer; another link is ignored.
	    			try {
	    				int id = Integer.parseInt(actionInfo.extra);
	    				ApiClient.parseAction(this.modulePageView.getActivity(this.modulePageView), "actionitems:" + id);
	    			} catch (NumberFormatException e) {
	    				e.printStackTrace();
	    			}
	    		}
	    		
	    		// Every unsuccessful parse, whether an action group or not, stops the web view
	    		// from loading the URL.
	    		overrideLoading = true;
	    	}
    	}
    	
		return overrideLoading;
	}	
}
