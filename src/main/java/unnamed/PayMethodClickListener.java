/*
 * Starts payment for the clicked method. Type 1 first runs PayPrecheck and starts PayTask2 only if
 * it passes. Type 2 shows a progress dialog and starts PayTask2 at once, and any other type does
 * nothing. Both paths pass the activity's tids, its tid and the method's type.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopPayActivity;

final class PayMethodClickListener implements android.view.View.OnClickListener {

	private PayMethodAdapter adapter;
	private int position;

	PayMethodClickListener(PayMethodAdapter paymethodadapter, int i) {
	
		adapter = paymethodadapter;
		position = i;
	}

	public final void onClick(View v) {

				switch (((PayMethod) this.adapter.methods.get(this.position)).type) {
				default:
					break;
				case 1: // '\001'
				{
					 if(new PayPrecheck(adapter.activity).check())
		             {
						 new PayTask2(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayMethod) this.adapter.methods.get(this.position)).type).execute();

		             }
					break;
				}
				case 2: //调用银联支付
		           {	              
		        	  // Stored on the activity, where PayTask2 later calls dismissProgressDialog.
		        	  WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.cs_process)));
                      new PayTask2(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayMethod) this.adapter.methods.get(this.position)).type).execute();
                      
	               }                    
                    break;
					 }
	}
}
