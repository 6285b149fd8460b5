/*
 * Click handler that finishes the argue activity it was given, closing it without submitting
 * anything.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.WeShopArgueActivity;

public final class CloseClickListener implements View.OnClickListener{
   
   private WeShopArgueActivity activity;
   
   public CloseClickListener(WeShopArgueActivity activity)
   {
	   this.activity=activity;
   }
    public void onClick(View v)
    {
    	activity.finish();
    } 
}
