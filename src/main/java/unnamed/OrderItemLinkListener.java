/*
 * Dispatches an order group's first action after completing its parameters. It adds itemid and OID
 * from the first order item and toUID from the group, each only when the parameter string lacks
 * that text. The appends change the group's own ActionItem, so repeated clicks find the text
 * present and add nothing more.
 */
package unnamed;

import android.view.View;

final class OrderItemLinkListener implements View.OnClickListener{
	private MyOrderListAdapter adapter;
	private ItemHolder group;
	
	OrderItemLinkListener(MyOrderListAdapter listAdapter,ItemHolder orderGroup){
		adapter=listAdapter;
		group=orderGroup;
	}
	
	@Override
	public final void onClick(View view){
		if (group.actionItems.get(0).actionParam.indexOf("itemid")<0){
			ActionItem ai=group.actionItems.get(0);
			ai.actionParam=(ai.actionParam+"&itemid="+group.orderItems.get(0).itemId);
		}
		if (group.actionItems.get(0).actionParam.indexOf("OID")<0){
			ActionItem ai=group.actionItems.get(0);
			ai.actionParam=(ai.actionParam+"&OID="+group.orderItems.get(0).orderId);
		}
		if (group.actionItems.get(0).actionParam.indexOf("toUID")<0){
			ActionItem ai=group.actionItems.get(0);
			ai.actionParam=(ai.actionParam+"&toUID="+group.toUid);
		}
		ActionDispatcher.dispatch(adapter.activity,group.actionItems.get(0),null);
	}
}
