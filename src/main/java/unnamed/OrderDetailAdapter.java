/*
 * Binds one OrderInfo to a list, with every entry in its items list as one row. Product rows are
 * filled from their OrderItem. Summary rows are filled from the OrderInfo's own buyer, amount,
 * details and state fields. Each branch inflates its own layout and creates its own holder.
 * Product rows attach FirstActionClickListener, SecondActionClickListener and
 * OrderItemClickListener, which dispatch through this adapter's activity field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopOrderDetailPage;

/**
 * Adapter for one order's detail screen: each entry in the order's item list renders either as a
 * product row or, when its sku is null, as the buyer/status summary row.
 */
public final class OrderDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	BaseActivity activity;

	/**
	 * getCount and getView read this directly, so it and its items list must be non-null before
	 * the list asks for rows.
	 */
	private OrderInfo orderInfo = null;

	/**
	 * The WeShopOrderDetailPage argument is not stored; only the activity and the order info are
	 * kept.
	 */
	public OrderDetailAdapter(WeShopOrderDetailPage context,
			BaseActivity activity, OrderInfo items) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.orderInfo = items;
	}

	@Override
	public final int getCount() {
		return this.orderInfo.items.size();
	}

	@Override
	public final Object getItem(int store) {
		return this.orderInfo.items.get(store);
	}

	@Override
	public final long getItemId(int store) {
		return store;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderItem om = this.orderInfo.items.get(position);
		// A null entry returns convertView exactly as it was passed in.
		if (om == null)
			return convertView;
		if (om.sku != null) {
			OrderDetailHolder rh = null;
			// A tagged convert view is read as a holder; otherwise the product layout is inflated
			// and its views looked up into a new holder.
			if ((convertView != null) && (convertView.getTag() != null)) {
				rh = (OrderDetailHolder) convertView.getTag();
			} else {
				rh = new OrderDetailHolder(this);
				convertView = this.inflater.inflate(R.layout.weshop_order_item,
						null);

				rh.productImage = ((ImageView) convertView
						.findViewById(R.id.component_product_image_reference));
				rh.badgeText = ((TextView) convertView
						.findViewById(R.id.order_item_badge_text));
				rh.titleText = ((TextView) convertView
						.findViewById(R.id.order_component_name));
				rh.subtitleText = ((TextView) convertView
						.findViewById(R.id.order_component_spec));
				rh.priceText = ((TextView) convertView
						.findViewById(R.id.component_price));
				rh.countText = ((TextView) convertView
						.findViewById(R.id.order_component_count));
				rh.firstButton = ((TextView) convertView
						.findViewById(R.id.order_item_fun_one));
				rh.secondButton = ((TextView) convertView
						.findViewById(R.id.order_item_fun_two));
			}
			this.activity.imageLoader.display(this.activity,
					ApiClient.buildImageUrl(this.activity, om.imageUrl, 0),
					rh.productImage, 0, 0, null, 0);
			// The badge shows only for a non-null, non-empty label.
			if ((om.badge != null) && (!om.badge.equals(""))) {
				rh.badgeText.setVisibility(View.VISIBLE);
				rh.badgeText.setText(om.badge);
			} else {
				rh.badgeText.setVisibility(View.GONE);
			}
			rh.titleText.setText(om.title);
			rh.subtitleText.setText(om.spec);
			rh.priceText.setText(om.price);
			// The count label is the goods_name string with the count appended directly, with no
			// separator; a count of 2 appends "2".
			rh.countText.setText(this.activity.getString(R.string.goods_name)
					+ om.count);
			// Up to two action buttons come from the first two of its actions; a missing or null
			// entry hides its button.
			if (om.actions != null) {
				// An empty actions list hides the first button just as a null first entry does.
				if ((om.actions.size() > 0) && (om.actions.get(0) != null)) {
					rh.firstButton.setVisibility(View.VISIBLE);
					rh.firstButton.setText(om.actions.get(0).title);
					// Action codes 244 and 245 get the silver style; every other code gets the
					// blue style with white text.
					if ((om.actions.get(0).type == ActionDispatcher.TYPE_LOGISTICS)
							|| (om.actions.get(0).type == ActionDispatcher.TYPE_COMPLAINT)) {
						rh.firstButton
								.setBackgroundResource(R.drawable.silver_btn);
						rh.firstButton.setTextColor(this.activity
								.getResources().getColor(R.color.micro_vehicle));
					} else {
						rh.firstButton
								.setBackgroundResource(R.drawable.blue_btn);
						rh.firstButton.setTextColor(Color.WHITE);
					}
					// The listener is given the OrderItem, not the ActionItem, and reads
					// actions.get(0) when clicked.
					rh.firstButton
							.setOnClickListener(new FirstActionClickListener(this, om));
				} else {
					rh.firstButton.setVisibility(View.GONE);
				}
				// Checked independently of the first button, so the first button can be hidden
				// while the second shows.
				if ((om.actions.size() > 1)
						&& (om.actions.get(1) != null)) {
					rh.secondButton.setVisibility(View.VISIBLE);
					rh.secondButton.setText(om.actions.get(1).title);
					// Same silver or blue styling rule as the first button, applied to the second
					// action's code.
					if ((om.actions.get(1).type == ActionDispatcher.TYPE_LOGISTICS)
							|| (om.actions.get(1).type == ActionDispatcher.TYPE_COMPLAINT)) {
						rh.secondButton
								.setBackgroundResource(R.drawable.silver_btn);
						rh.secondButton.setTextColor(this.activity
								.getResources().getColor(R.color.micro_vehicle));
					} else {
						rh.secondButton
								.setBackgroundResource(R.drawable.blue_btn);
						rh.secondButton.setTextColor(Color.WHITE);
					}
					// SecondActionClickListener appends FilterType for close actions the same way
					// the first button's listener does.
					rh.secondButton
							.setOnClickListener(new SecondActionClickListener(this, om));
				} else {
					rh.secondButton.setVisibility(View.GONE);
				}
			} else {
				// A null actions list hides both buttons.
				rh.firstButton.setVisibility(View.GONE);
				rh.secondButton.setVisibility(View.GONE);
			}

			// Tapping anywhere else on the row dispatches the item's own action.
			convertView.setOnClickListener(new OrderItemClickListener(this, om));
		} else {
			// Summary branch: the same tag check as above, but with the summary layout and a
			// SummaryHolder.
			SummaryHolder rh = null;
			if ((convertView != null) && (convertView.getTag() != null)) {
				rh = (SummaryHolder) convertView.getTag();
			} else {
				rh = new SummaryHolder(this);
				convertView = this.inflater.inflate(
						R.layout.weshop_order_summary_item, null);

				rh.nameText = ((TextView) convertView
						.findViewById(R.id.order_buyer_name));
				rh.codeText = ((TextView) convertView
						.findViewById(R.id.order_buyer_uid));
				rh.amountText = ((TextView) convertView
						.findViewById(R.id.order_highlight_text));
				rh.dateText = ((TextView) convertView
						.findViewById(R.id.order_detail_text));
				rh.statusText = ((TextView) convertView
						.findViewById(R.id.order_status_text));
			}
			// These values come from the OrderInfo, not from the entry at this position, so every
			// summary row shows the same text.
			rh.nameText.setText(this.orderInfo.buyerName);
			rh.codeText.setText(this.orderInfo.buyerUid);
			rh.amountText.setText(this.orderInfo.amount);
			rh.dateText.setText(this.orderInfo.details);
			rh.statusText.setText(this.orderInfo.state);
		}
		return convertView;
	}
}
