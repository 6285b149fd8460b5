package unnamed;

import android.view.View;

/**
 * Runs the first action of an order item.
 */
final class FirstActionClickListener implements View.OnClickListener{
	private OrderDetailAdapter adapter;
	private OrderItem item;
	
	FirstActionClickListener(OrderDetailAdapter detailAdapter,OrderItem orderItem){
		adapter=detailAdapter;
		item=orderItem;
	}
	
	@Override
	public final void onClick(View view){
		ActionItem actionItem=item.actions.get(0).copy();
		// Code 235 gets the current FilterType appended to a copy, so the shared ActionItem stays
		// as it is.
		if (item.actions.get(0).type==ActionDispatcher.TYPE_ORDER_CLOSE){
			// Example: with n.h containing "FilterType=3", index+11 points at "3" and
			// "&FilterType=3" is added; when absent "&FilterType=0" is used.
			int index=adapter.activity.actionItem.actionParam.indexOf("FilterType=");
			// the single character following "FilterType="
			if (index>=0)
				actionItem.actionParam=item.actions.get(0).actionParam+"&FilterType="+adapter.activity.actionItem.actionParam.substring(index+11,Math.min(index+12,adapter.activity.actionItem.actionParam.length()));
			else
				actionItem.actionParam=(item.actions.get(0).actionParam+"&FilterType=0");
		}
		ActionDispatcher.dispatch(adapter.activity, actionItem, null);
	}
}
