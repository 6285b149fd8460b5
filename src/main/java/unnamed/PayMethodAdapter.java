/*
 * List adapter over the activity's payMethods list, held by reference, so changes to that list
 * appear on the next refresh. Each row shows the method's label and a logo looked up by name from
 * its type, and each row's clicks go to a PayMethodClickListener holding that row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopPayActivity;

import java.util.ArrayList;

public final class PayMethodAdapter extends BaseAdapter {

	Context context;
	ArrayList methods;
	final WeShopPayActivity activity;
	private LayoutInflater inflater;

	public PayMethodAdapter(WeShopPayActivity weshoppayactivity, Context context) {
		super();
		activity = weshoppayactivity;
		methods = ((ArrayList) (activity.payMethods));
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return methods.size();
	}

	public final Object getItem(int i) {
		return methods.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewGroup) {
		// A new row is inflated on every call; the view passed in for reuse is not used.
		View row = inflater.inflate(R.layout.paymethod_item, null);
		ImageView imageView = (ImageView) row.findViewById(R.id.paymethod_logo);
		TextView textView = (TextView) row.findViewById(R.id.paymethod_label);
		// E.g. type 2 looks up the drawable paylogo_2; a missing name gives id 0.
		int j = activity.getResources().getIdentifier("paylogo_" + ((PayMethod) methods.get(i)).type, "drawable", activity.getPackageName());
		imageView.setImageResource(j);
		textView.setText(((PayMethod) methods.get(i)).label);
		row.setOnClickListener(new PayMethodClickListener(this, i));
		return row;
	}
}
