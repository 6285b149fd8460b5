/*
 * Click handler that shows the argue activity's progress dialog and then starts ArgueSubmitTask on
 * a new thread, so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.WeShopArgueActivity;

public final class ArgueClickListener implements View.OnClickListener { 
	final WeShopArgueActivity activity;
	
	public ArgueClickListener(WeShopArgueActivity activity)
	{
		this.activity = activity;
	}
    public void onClick(View v)
    {
    	//加载界面
    	WeShopArgueActivity.getProgressDialog(activity).show();
    	
    	new Thread(new ArgueSubmitTask(this)).start();
    } 
}
