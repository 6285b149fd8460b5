package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.PersonDetailPageView;

/**
 * The banner rows of a person page: picture, title and text; a tap runs the row's action.
 */
public final class PersonAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList<ListItem> items;

	public PersonAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList<ListItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(this.activity).inflate(R.layout.item_list, null);
		}
		final ListItem item = this.items.get(position);
		((TextView) view.findViewById(R.id.itemTitle)).setText(item.title);
		((TextView) view.findViewById(R.id.itemComment)).setText(item.subtitle);
		this.activity.imageLoader.display(this.activity, item.imageUrl, (ImageView) view.findViewById(R.id.itemIcon),
				null, 0, 0, null, 0);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.defaultAction() != null) {
					ActionDispatcher.dispatch(PersonAdapter.this.activity, item.defaultAction(), null);
				}
			}
		});
		return view;
	}
}
