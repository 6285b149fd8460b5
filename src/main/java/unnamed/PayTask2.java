/*
 * Sends the pay request for a tid, tids and a pay type in the background and stores the parsed
 * PayResponse on the activity, where onPostExecute and PayResultHandler read it. After a
 * successful request, type 1 runs PayChecker on the response's order id and order info and, when
 * that passes, replaces the progress dialog with a new one. Type 2 closes the progress and starts
 * PayUtil.startPay with the order id. On failure the progress closes and the server message is
 * shown, or the network error when there is no response.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopPayActivity;

public final class PayTask2 extends AsyncTask{

	/**
	 * Package-visible so RetryClickListener can reach the activity.
	 */
	final WeShopPayActivity activity;
    private long tid;
    private String tids;
    private Context context;
    private int payType;
    
    protected final Object doInBackground(Object[] obj)
    {
        return Boolean.valueOf(pay());
    }
    
    /**
     * After a successful pay request the method's step runs; a failed one closes the progress and
     * shows the server's message, or the network error.
     */
    protected final void onPostExecute(Object obj)
     {
        Boolean paid = (Boolean)obj;
        // paid is never null, since every path of pay() returns a Boolean.
        if(paid.booleanValue())
        {
              try
              {
              switch(payType)
              {
               case 1: 
            	      if(new PayChecker().check(WeShopPayActivity.getPayResponse(activity).orderId, WeShopPayActivity.getOrderInfo(activity), 1, activity))
                      {
                           activity.dismissProgressDialog();
                           WeShopPayActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.cs_process), false));
                      }
            	      break;
                case 2: 
                        activity.dismissProgressDialog();
                        //支付传入订单号，而不是TID
                        String orderID = WeShopPayActivity.getPayResponse(activity).orderId;
                        int changeTo = PayUtil.startPay(activity, null, null,orderID,"00");
                        // Any nonzero return shows a notice whose retry button calls
                        // PayUtil.installPlugin and whose cancel button only dismisses.
                        if(changeTo!=0)
                        {
                           AlertDialog.Builder STS_alertdialog = new AlertDialog.Builder(activity);
                           STS_alertdialog.setIcon(R.drawable.icon_warning).setTitle(R.string.open_tips).setMessage(R.string.cs_notice).setPositiveButton(R.string.retry, new RetryClickListener(this))
                                          .setNegativeButton(R.string.pay_cancel, new DismissClickListener(this));
                           AlertDialog wFurn = STS_alertdialog.create();
                           wFurn.show();
                         }
                         break;
              }
              }
              catch(Exception exception)
              {
                  // Any exception while handling a successful response, such as from a missing
                  // response field, shows the invalid-order toast.
                  Toast.makeText(activity,R.string.invalid_orderdata,0x0000).show();
              }
        }
        else
        {
              activity.dismissProgressDialog();
              // A null response means the request itself threw, so the generic network message is
              // used instead.
              ActionDispatcher.showError(activity, WeShopPayActivity.getPayResponse(activity) != null ? WeShopPayActivity.getPayResponse(activity).info.message
                      : activity.getString(R.string.network_exception), null);
        }
        super.onPostExecute(obj);
    }

    public PayTask2(WeShopPayActivity activity, String tids, long tid, Context context, int payType)
    {
        super();
        this.activity = activity;
        this.tid = tid;
        this.tids = tids;
        this.context = context;
        this.payType = payType;
  
    }
    
    /**
     * Stores the server response on the activity before reading its success paid; any exception
     * counts as failure.
     */
    private Boolean pay()
    {
    	   boolean paid;

    		   try 
    		   {
                  // The response is stored even when it reports failure, so onPostExecute can show
                  // its message.
                  WeShopPayActivity.setPayResponse(activity, new PayResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderPay." + UrlConfig.extension + "?TID=" + tid
                         + "&TIDs=" + tids
                         + "&PayType=" + payType
                         + UrlConfig.getCommonParams(context), 0, true, false)
                         ));
                  paid = WeShopPayActivity.getPayResponse(activity).info.success;
    		   }
    		   catch (Exception e)
    		   {
                  e.printStackTrace();
                  // Cleared on exception so onPostExecute shows the network error rather than the
                  // message from an earlier response.
                  WeShopPayActivity.setPayResponse(activity, null);
                  paid = false;
    		   }
           return Boolean.valueOf(paid);
    }
}
