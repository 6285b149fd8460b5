/*
 * Lists the saved receiver addresses held by the management view: each row shows the address,
 * receiver name and a default flag, and gets a select listener that returns the address to the
 * caller and an edit listener that opens its detail screen. Counts and items are read from the
 * view's receiver list on every call, so changes show once the list view rebinds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

public final class ReceiverAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-visible so the row listeners can start activities and set results on it.
	 */
	BaseActivity activity;
	final WeShopReceiverAddressMgtView mgtView;

	public ReceiverAdapter(WeShopReceiverAddressMgtView mgtView, BaseActivity activity) {
		this.mgtView = mgtView;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public final int getCount() {
		return WeShopReceiverAddressMgtView.getReceiverList(mgtView).receivers.size();
	}

	@Override
	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getReceiverList(mgtView).receivers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup group) {
		View viewTmp = view;
		ReceiverViewHolder holder;

		// A recycled row is taken to carry a ReceiverViewHolder tag, since this adapter tags every
		// row it inflates with one.
		if (viewTmp == null) {
			viewTmp = inflater.inflate(R.layout.ws_receiver_item, null);

			holder = new ReceiverViewHolder(mgtView);
			holder.selectView = (TextView) viewTmp
					.findViewById(R.id.receiver_select);
			holder.editView = (TextView) viewTmp
					.findViewById(R.id.receiver_edit);
			holder.addressView = (TextView) viewTmp
					.findViewById(R.id.receiver_address);
			holder.nameView = (TextView) viewTmp
					.findViewById(R.id.receiver_name);
			holder.defaultFlagView = (TextView) viewTmp
					.findViewById(R.id.default_flag);

			viewTmp.setTag(holder);
		} else {
			holder = (ReceiverViewHolder) viewTmp.getTag();
		}

		ReceiverInfo receiverInfo = WeShopReceiverAddressMgtView.getReceiverList(mgtView).receivers.get(position);

		// The flag is set both ways because recycled rows keep the previous row's visibility.
		if (receiverInfo.isDefault) {
			holder.defaultFlagView.setVisibility(View.VISIBLE);
		} else {
			holder.defaultFlagView.setVisibility(View.GONE);
		}

		holder.addressView.setText(receiverInfo.address);
		holder.nameView.setText(receiverInfo.receiverName);

		// Listeners are recreated on every bind so a recycled row's taps use its new position.
		holder.selectView.setOnClickListener(new SelectItemClickListener(this, position));
		holder.editView.setOnClickListener(new EditItemClickListener(this, position));

		return viewTmp;
	}
}
