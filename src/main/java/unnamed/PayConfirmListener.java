/*
 * On pay confirmation, sets result 1 on the pay activity, opens BaseActivity with a finish-type
 * ActionItem, buyok false and the recipient UID, then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.WeShopPayActivity;

final class PayConfirmListener implements android.content.DialogInterface.OnClickListener {

 private PayClickListener payListener;
	
	PayConfirmListener(PayClickListener payclicklistener)
	{
		super();
	    payListener = payclicklistener;
	}

	//主界面返回值设为1
    public final void onClick(DialogInterface dialogInterface, int i)
    {
      payListener.activity.setResult(1);
      Intent intent = new Intent(payListener.activity.getBaseContext(), BaseActivity.class);
      // Only the type is set on this ActionItem before it goes out as the ActionItem extra.
      ActionItem actionItem = new ActionItem();
      actionItem.type = ActionDispatcher.TYPE_FINISH;
      intent.putExtra("buyok",false);
      intent.putExtra("toUID", WeShopPayActivity.getToUid(payListener.activity));
      intent.putExtra("ActionItem", actionItem);
      // Request code 60234 is the same one PayResultHandler uses when the payment succeeds.
      payListener.activity.startActivityForResult(intent,60234);
      payListener.activity.finish();
     
     
     }
}
