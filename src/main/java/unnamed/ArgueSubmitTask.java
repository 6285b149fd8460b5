/*
 * Builds the argue request URL from the order's action parameters, the URL-encoded message text
 * and the common parameters, sends it, and reads its StatusInfo object as an ActionResult. On
 * failure the server's message is toasted and the activity stays open for another try. On success
 * the activity finishes with result 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
	
	private ArgueClickListener parent;
	
	ArgueSubmitTask(ArgueClickListener argueclicklistener)
	{
		parent = argueclicklistener;
	}

	/**
	 * Runs off the UI thread. An exception closes the progress dialog and shows the network error.
	 */
	public final void run() {
		try {
			String url = UrlConfig.getBaseUrl(parent.activity, "") + "/weshop/order/WsOrderArgue." + UrlConfig.extension + "?" 
		         +  WeShopArgueActivity.getOrder(parent.activity).actionParam
		         + "&msg=" + URLEncoder.encode(WeShopArgueActivity.getMessageEdit(parent.activity).getText().toString())
		         + UrlConfig.getCommonParams(parent.activity);
			 final ActionResult actionresult = new ActionResult(HttpClient.request(parent.activity, url, 0, true,false).getObject("StatusInfo"));
			 // Dismissed before branching, so both the failure and the success path close the
			 // dialog.
			 WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();
			 if(!actionresult.success)
		     {
			  // Toast须在主线程中显示
			  parent.activity.runOnUiThread(new Runnable() {
		            
		            public void run() {
				      Toast.makeText(parent.activity, actionresult.message, 0x0000).show();
		            }
		           }
		          );
		      }
		      else
		      {
		    	  // setResult comes before finish so that the caller receives 60235.
		    	  parent.activity.setResult(60235);
		    	  parent.activity.finish();
		      }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();
			ActionDispatcher.showError(parent.activity, parent.activity.getString(R.string.network_exception), null);
		}
	}
}
