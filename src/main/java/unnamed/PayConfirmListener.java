package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.WeShopPayActivity;

final class PayConfirmListener implements android.content.DialogInterface.OnClickListener {

 private PayClickListener c;
	
	PayConfirmListener(PayClickListener payclicklistener)
	{
		super();
	    c = payclicklistener;
	}

	//主界面返回值设为1
    public final void onClick(DialogInterface dialogInterface, int i)
    {
      c.activity.setResult(1);
      Intent intent = new Intent(c.activity.getBaseContext(), BaseActivity.class);
      ActionItem unnamed = new ActionItem();
      unnamed.type = ActionDispatcher.TYPE_FINISH;
      intent.putExtra("buyok",false);
      intent.putExtra("toUID", WeShopPayActivity.getToUid(c.activity));
      intent.putExtra("ActionItem", unnamed);
      c.activity.startActivityForResult(intent,60234);
      c.activity.finish();
     
     
     }
}
