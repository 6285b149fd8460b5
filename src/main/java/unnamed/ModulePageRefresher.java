/*
 * Shows a loaded module page in one of two ways, chosen by its html field. Non-empty html goes
 * into the web view and hides the native content view. Otherwise the native content view is shown,
 * styled and filled by the page builder, and the loading flag is cleared. In both cases the view
 * is told at the end that the page is shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.ModulePageView;

/**
 * 页面信息刷新线程
 *
 */
public final class ModulePageRefresher implements Runnable {

	private ModulePageView modulePageView;
	
	public ModulePageRefresher(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}
	
	@Override
	public final void run() {
		// html must not be null here, because equals is called on it.
		if (!this.modulePageView.getPageInfo(this.modulePageView).html.equals(""))
		{
			this.modulePageView.getContentView(this.modulePageView).setVisibility(View.GONE);
			this.modulePageView.getWebView(this.modulePageView).setVisibility(View.VISIBLE);
			// Loading against the app's base URL lets relative links resolve. This path leaves the
			// loading flag set; ModulePageWebViewClient clears it in onPageFinished.
			this.modulePageView.getWebView(this.modulePageView).loadDataWithBaseURL(UrlConfig.getBaseUrl(this.modulePageView.getActivity(this.modulePageView), ""), this.modulePageView.getPageInfo(this.modulePageView).html, "text/html", "utf-8", "");
			
	    }
		else
		{
				this.modulePageView.getWebView(this.modulePageView).setVisibility(View.GONE);
				this.modulePageView.getContentView(this.modulePageView).setVisibility(View.VISIBLE);
				
				//设置页面背景色
				if (this.modulePageView.getPageInfo(this.modulePageView).backgroundColor != 0)
					this.modulePageView.getContentView(this.modulePageView).setBackgroundColor(this.modulePageView.getPageInfo(this.modulePageView).backgroundColor);										
				
				//设置页面背景图
				if (this.modulePageView.getPageInfo(this.modulePageView).backgroundImage != null && !this.modulePageView.getPageInfo(this.modulePageView).backgroundImage.equals(""))
				{
					new BackgroundImageTask(this.modulePageView.getActivity(this.modulePageView), this.modulePageView.getContentView(this.modulePageView), this.modulePageView.getPageInfo(this.modulePageView).backgroundImage).execute();
				}
				
				this.modulePageView.getPageBuilder(this.modulePageView).addModulePage(this.modulePageView.getPageInfo(this.modulePageView), this.modulePageView.getActivity(this.modulePageView));
				
				this.modulePageView.setLoading(this.modulePageView, false);	
		}
		
		this.modulePageView.onPageShown(this.modulePageView);
	}

}
