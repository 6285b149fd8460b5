/*
 * Handles the payment result message on the looper of the thread that created it: closes the
 * progress dialog, extracts the resultStatus value with its braces from the text, and reacts to
 * it. A PayResultChecker result of 1 against the response's verifyKey shows an error alert. Status
 * {9000} finishes the activity with result 1, or 60235 when its request code was 60235, and opens
 * BaseActivity with buyok true. Any other status shows the string named alpay_error_ plus the
 * code, and any parse or lookup failure shows the raw text.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopPayActivity;

public final class PayResultHandler extends Handler {

	private WeShopPayActivity activity;
	
	public PayResultHandler(WeShopPayActivity weshoppayactivity)
	{
		super();
		activity = weshoppayactivity ;
	}
	
	/**
	 * Only what 1 is handled. resultText holds the raw result text containing resultStatus={code}.
	 */
	public final void handleMessage(Message message)
	{
		try
		{
			String resultText = (String)message.obj;
			Intent intent = null;	
		    switch(message.what)
		    {
		    case 1 : // '\001'
            activity.dismissProgressDialog(); // 先取消正在载入框
            int start=0;
            String status = null;
           try 
           {
	            start=resultText.indexOf("resultStatus=");
	            // The slice runs from just after "resultStatus=" through the first closing brace,
	            // so "resultStatus={9000};memo={}" gives "{9000}".
	            status=resultText.substring(start+"resultStatus=".length(),resultText.indexOf("}", start+"resultStatus=".length())+1);
	            if(new PayResultChecker(resultText).check(WeShopPayActivity.getPayResponse(activity).verifyKey)==1)
	            {
	            	  ApiClient.showAlert(activity, activity.getString(R.string.open_tips),activity.getResources().getString(R.string.alpay_error), android.R.drawable.ic_dialog_alert);	            	
	            }
	            else if (status.equals("{9000}"))
	            {
	            	if(WeShopPayActivity.getRequestCode(activity)!=60235)
	            	{
	            	  activity.setResult(1);
	            	}
	            	else
	            	{
	            		activity.setResult(60235);
	            	}
	            	activity.finish();
                    intent = new Intent(activity.getBaseContext(),BaseActivity.class);
                    ActionItem data = new ActionItem();
                    data.type = ActionDispatcher.TYPE_FINISH;
                    intent.putExtra("buyok",true);
                    intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                    intent.putExtra("ActionItem", data);
                    activity.startActivityForResult(intent,60234);									   	          
	            }
	            else
	            {   
	                 // Strips the braces, so {6001} becomes 6001 and looks up alpay_error_6001. An
	                 // unknown code gives id 0, getString then throws, and the catch shows the
	                 // raw-text alert.
	                 String error = status.substring(1, status.length()-1);
	                 int resId = activity.getResources().getIdentifier("alpay_error_"+error, "string", activity.getPackageName());
	                 String msg = activity.getString(resId);
                     ApiClient.showAlert(activity, activity.getString(R.string.open_tips),msg, R.drawable.icon_defeat);
	            }
          } 
	      catch (Exception e1)
	      {
	    	 e1.printStackTrace();
             ApiClient.showAlert(activity, activity.getString(R.string.open_tips), resultText, R.drawable.icon_defeat);
	      }
            break;
		    default :
		    }super.handleMessage(message);
		} 
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
