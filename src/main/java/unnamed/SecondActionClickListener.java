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
		ActionItem actionItem=(ActionItem)item.j.get(1);
		// The URL is appended to on every tap because the ActionItem is shared.
		if (((ActionItem)item.j.get(1)).c==235){
			int index=adapter.activity.n.h.indexOf("FilterType=");
			// the single character following "FilterType="
			if (index>=0)
				actionItem.h=((ActionItem)item.j.get(1)).h+"&FilterType="+adapter.activity.n.h.substring(index+11,Math.min(index+12,adapter.activity.n.h.length()));
			else
				actionItem.h=(((ActionItem)item.j.get(1)).h+"&FilterType=0");
		}
		ActionDispatcher.dispatch(adapter.activity,(ActionItem)item.j.get(1),null);
	}
}
