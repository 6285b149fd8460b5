/*
 * List adapter for the order list: each ItemHolder in items becomes one row. A row shows the
 * group's title, state and price, the first order item's image and title, and the number of order
 * items. It can carry up to two action buttons plus a whole-row click listener. A convert view is
 * reused only when it carries an OrderViewHolder as its tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderListAdapter extends BaseListAdapter{
	final WeShopMyOrderView view;
	/**
	 * The constructor replaces this with the list it is given. ApplyOrdersRunnable also reassigns
	 * it to the view's grown group list before calling notifyDataSetChanged.
	 */
	ArrayList items=new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;

	public MyOrderListAdapter(WeShopMyOrderView myOrderView,BaseActivity baseActivity,AdapterConfig config,ArrayList list){
		super(baseActivity,config,list);
		this.view=myOrderView;
		this.activity=baseActivity;
		inflater=(LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items=list;
	}
	
	@Override
	public final int getCount(){
		return items.size();
	}
	
	@Override
	public final Object getItem(int store){
		return items.get(store);
	}
	
	@Override
	public final long getItemId(int store){
		// Ids simply follow position, so a group's id changes if groups are inserted before it.
		return store;
	}
	
	@Override
	public final View getItemView(int position,View convertView,ViewGroup parent){
		OrderViewHolder viewHolder=null;
		ItemHolder itemHolder=(ItemHolder)items.get(position);
		// A null group gets a bare untagged View. If that view later comes back as convertView,
		// its null tag makes the branch below inflate a full row.
		if (itemHolder==null) return new View(activity);
		// Groups with no positive id or no items get an empty row.
		if (itemHolder.id<=0||itemHolder.orderItems==null||itemHolder.orderItems.size()<=0) return new View(activity);
		// Inflated rows store their holder as the tag, so a tagged convert view skips inflation
		// and the lookups.
		if (convertView!=null&&convertView.getTag()!=null){
			viewHolder=(OrderViewHolder)convertView.getTag();
		}else{
			viewHolder=new OrderViewHolder(view);
			convertView=inflater.inflate(R.layout.weshop_order_list_item,null);
			viewHolder.nameView=((TextView)convertView.findViewById(R.id.my_order_name));
			viewHolder.imageView=((ImageView)convertView.findViewById(R.id.component_product_image_reference));
			viewHolder.priceView=((TextView)convertView.findViewById(R.id.my_order_price));
			viewHolder.countView=((TextView)convertView.findViewById(R.id.order_component_name));
			viewHolder.statusView=((TextView)convertView.findViewById(R.id.component_price));
			viewHolder.timeView=((TextView)convertView.findViewById(R.id.order_component_count));
			viewHolder.shopView=((TextView)convertView.findViewById(R.id.order_item_fun_one));
			viewHolder.remarkView=((TextView)convertView.findViewById(R.id.order_item_fun_two));
			convertView.setTag(viewHolder);
		}
		
		viewHolder.nameView.setText(itemHolder.title);
		// Uses the first order item's image; the check above guarantees at least one order item
		// exists.
		activity.imageLoader.display(activity,ApiClient.buildImageUrl(activity,itemHolder.orderItems.get(0).imageUrl,0,0),viewHolder.imageView,0,0,null,0);
		viewHolder.priceView.setText(itemHolder.state);
		viewHolder.countView.setText(itemHolder.orderItems.get(0).title);
		viewHolder.statusView.setText(itemHolder.price);
		// Every '#' in the template becomes the number of order items; with 3 items each '#' is
		// replaced by "3".
		viewHolder.timeView.setText(activity.getString(R.string.my_order_number_tip).replace("#",String.valueOf(itemHolder.orderItems.size())));
		// Listeners are created anew on every bind, so a recycled row always acts on the group it
		// now shows.
		if ((itemHolder.actionItems!=null)&&(itemHolder.actionItems.size()>0)){
			viewHolder.shopView.setVisibility(View.VISIBLE);
			viewHolder.shopView.setText(itemHolder.actionItems.get(0).title);
			viewHolder.shopView.setOnClickListener(new OrderItemLinkListener(this,itemHolder));
		}else viewHolder.shopView.setVisibility(View.GONE);
		// The second button needs at least two action items; with exactly one, only the first
		// button shows.
		if ((itemHolder.actionItems!=null)&&(itemHolder.actionItems.size()>=2)){
			viewHolder.remarkView.setVisibility(View.VISIBLE);
			viewHolder.remarkView.setText(itemHolder.actionItems.get(1).title);
			// The second action goes through a confirmation dialog before anything is dispatched.
			viewHolder.remarkView.setOnClickListener(new ConfirmDialogClickListener(this,itemHolder));
		}else viewHolder.remarkView.setVisibility(View.GONE);
		// A tap elsewhere on the row goes to FilterTypeClickListener with this group.
		convertView.setOnClickListener(new FilterTypeClickListener(this,itemHolder));
		return convertView;
	}
}
