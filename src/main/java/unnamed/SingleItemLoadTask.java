/*
 * Shows a loading dialog when constructed, loads one ActionItem of the given type in the
 * background, then dismisses the dialog and dispatches the item with no extra context. A failed
 * load is logged and leaves null, so nothing is dispatched.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

public final class SingleItemLoadTask extends AsyncTask
{
    private LoadingDialog progressDialog;
    private Context context;
    private int type;
	
    public SingleItemLoadTask(Context context,int type)
    {
        this.context = context;
        this.type = type;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }
    private ActionItem loadItem()
    {
            ActionItem item = null;
            try
            {
                 // If the load returns null, reading item throws and is caught here, giving null
                 // like any other failure.
                 item = ApiClient.loadItem(context, false, type).item;
            }
            catch(Exception exception)
            {
                   exception.printStackTrace();
            }
		    return item;
	}

	
	
	//AsyncTask执行后台任务时调用的方法
	protected final Object doInBackground(Object[] params)
	{
		ActionItem item = loadItem();
        return item;
    }
	
	protected final void onPostExecute(Object obj)
    {
        ActionItem item = (ActionItem)obj;
        if(progressDialog != null)
                progressDialog.dismiss();
        if(item != null)
        {
         	   ActionDispatcher.dispatch(context, item, null);
        }
      
    }

	
	
}
