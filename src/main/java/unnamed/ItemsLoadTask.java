/*
 * Shows a loading dialog as soon as it is built, loads a ShareGroup in the background from a group
 * id and a flag, then dismisses the dialog and dispatches the group's first action. With several
 * actions, the whole list travels along in an InnerItem; a single action is dispatched alone. A
 * null or empty result dispatches nothing.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

public final class ItemsLoadTask extends AsyncTask {
    private LoadingDialog progressDialog;
    private Context context;
    public ItemsLoadTask(Context context)
    {
        this.context = context;
        // Created and shown in the constructor, so the task has to be built on the UI thread.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }
    private ShareGroup loadItems(Object aobj[])
    {
            ShareGroup group = null;
            try
            {
            	// params[0] and params[1] are parsed from their string forms; a bad value or any
            	// load error yields null.
            	int groupId = Integer.parseInt(aobj[0].toString());
            	boolean flag = Boolean.parseBoolean(aobj[1].toString());
                 group = ApiClient.loadGroup(context, groupId, flag, false);
            }
            catch(Exception exception) { }
		    return group;
		
	}


	
	//AsyncTask执行后台任务时调用的方法
	protected final Object doInBackground(Object[] params)
	{
		ShareGroup group = loadItems(params);
        return group;
    }
	
	protected final void onPostExecute(Object obj)
    {
        ShareGroup group = (ShareGroup)obj;
        if(progressDialog != null)
                progressDialog.dismiss();
        if(group != null && group.actions != null && group.actions.size() > 0)
        {
            if(group.actions.size() > 1)
            {
            	ShareGroup actionGroup = new ShareGroup();
                actionGroup.actions = group.actions;
                ActionDispatcher.dispatch(context, group.actions.get(0), new InnerItem(true, actionGroup, null));
            }
            else
            if(group.actions.size() == 1)
                ActionDispatcher.dispatch(context, group.actions.get(0), null);
        }
    }
	
}
