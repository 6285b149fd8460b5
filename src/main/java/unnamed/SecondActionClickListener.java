package unnamed;

import android.view.View;

/**
 * Runs the second action of an order item, with the same FilterType handling as the first.
 */
final class SecondActionClickListener implements View.OnClickListener{
	private OrderDetailAdapter adapter;
	private OrderItem item;
	
	SecondActionClickListener(OrderDetailAdapter detailAdapter,OrderItem orderItem){
		adapter=detailAdapter;
		item=orderItem;
	}
	
	@Override
	public final void onClick(View view){
		ActionItem actionItem=item.actions.get(1).copy();
		// The URL is appended to on a copy, so the shared ActionItem stays as it is.
		if (item.actions.get(1).type==ActionDispatcher.TYPE_ORDER_CLOSE){
			int index=adapter.activity.actionItem.actionParam.indexOf("FilterType=");
			// the single character following "FilterType="
			if (index>=0)
				actionItem.actionParam=item.actions.get(1).actionParam+"&FilterType="+adapter.activity.actionItem.actionParam.substring(index+11,Math.min(index+12,adapter.activity.actionItem.actionParam.length()));
			else
				actionItem.actionParam=(item.actions.get(1).actionParam+"&FilterType=0");
		}
		ActionDispatcher.dispatch(adapter.activity,actionItem,null);
	}
}
