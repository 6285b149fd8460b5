/*
 * Backs one level of the city picker: each row shows a CityItem name, takes a background chosen by
 * picker level and row index, and gets a touch listener that repeats those colour rules after a
 * press and a click listener that acts on that index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityAdapter extends BaseAdapter {

	public ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final WeShopSelectCityView view;

	public CityAdapter(WeShopSelectCityView view, Context context, ArrayList list) {
		this.view = view;
		items = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup group) {
		View viewTmp = view;
		CityViewHolder holder;

		CityItem cityItem = (CityItem) items.get(index);
		// A null entry returns the recycled view unchanged, which may be null.
		if (cityItem == null) {
			return viewTmp;
		}

		// A recycled row is reused only when its tag is a CityViewHolder; otherwise a new row is
		// inflated and tagged.
		if (viewTmp == null || viewTmp.getTag() == null || !(viewTmp.getTag() instanceof CityViewHolder)) {
			viewTmp = inflater.inflate(R.layout.ws_list_city_item, null);

			holder = new CityViewHolder(this);
			holder.nameView = (TextView) viewTmp.findViewById(R.id.name);

			viewTmp.setTag(holder);
		} else {
			holder = (CityViewHolder) viewTmp.getTag();
		}
		
		if (!cityItem.name.equals("")) {
			holder.nameView.setText(cityItem.name);
		}
		viewTmp.setOnTouchListener(new CityTouchListener(this, index));

		// Rows below the level index are the earlier choices CityLoadTask places first, so at
		// level 2 rows 0 and 1 are highlighted.
		switch (WeShopSelectCityView.getLevel(this.view)) {
		case 1:
			if (index == 0) {
				viewTmp.setBackgroundResource(R.color.city_selected);
			} else {
				viewTmp.setBackgroundResource(R.color.city_normal);
			}
			break;
		case 2:
			if (index == 0) {
				viewTmp.setBackgroundResource(R.color.city_selected);
			} else if (index == 1) {
				// Swapping the "#ff" prefix for "#7f" lowers the alpha, e.g. "#ff3366cc" becomes
				// "#7f3366cc".
				viewTmp.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.city_selected).replace("#ff", "#7f")));
			} else {
				viewTmp.setBackgroundResource(R.color.city_normal);
			}
			break;
		default:
			viewTmp.setBackgroundResource(R.color.city_normal);
			break;
		}
		viewTmp.setOnClickListener(new CityClickListener(this, index));
		return viewTmp;
	}
}
