package unnamed;

import android.view.View;

/**
 * Adds the itemid, OID and toUID parameters if missing, then dispatches the first action.
 */
final class OrderItemLinkListener implements View.OnClickListener{
	private MyOrderListAdapter adapter;
	private ItemHolder group;
	
	OrderItemLinkListener(MyOrderListAdapter listAdapter,ItemHolder orderGroup){
		adapter=listAdapter;
		group=orderGroup;
	}
	
	@Override
	public final void onClick(View view){
		// Each indexOf check keeps repeated taps from adding a parameter twice; this changes the
		// shared ActionItem.
		if (((ActionItem)group.f.get(0)).h.indexOf("itemid")<0){
			ActionItem ai=(ActionItem)group.f.get(0);
			ai.h=(ai.h+"&itemid="+((OrderItem)group.e.get(0)).b);
		}
		if (((ActionItem)group.f.get(0)).h.indexOf("OID")<0){
			ActionItem ai=(ActionItem)group.f.get(0);
			ai.h=(ai.h+"&OID="+((OrderItem)group.e.get(0)).a);
		}
		if (((ActionItem)group.f.get(0)).h.indexOf("toUID")<0){
			ActionItem ai=(ActionItem)group.f.get(0);
			ai.h=(ai.h+"&toUID="+group.c);
		}
		ActionDispatcher.dispatch(adapter.activity,(ActionItem)group.f.get(0),null);
	}
}
