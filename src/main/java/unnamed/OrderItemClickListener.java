package unnamed;

import android.view.View;

/**
 * Dispatches an order item's own action when the row is tapped.
 */
final class OrderItemClickListener implements View.OnClickListener{
	private OrderDetailAdapter adapter;
	private OrderItem item;
	
	OrderItemClickListener(OrderDetailAdapter detailAdapter,OrderItem orderItem){
		adapter=detailAdapter;
		item=orderItem;
	}
	
	@Override
	public final void onClick(View view){
		ActionDispatcher.dispatch(adapter.activity, item.action, null);
	}
}
