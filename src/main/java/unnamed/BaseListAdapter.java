/*
 * Sends every getView call to the subclass's getItemView, so subclasses build only the rows. The
 * constructor keeps none of its arguments, so count and items come from the subclass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2639403.BaseActivity;

/**
 * A list adapter of a screen: its rows come from getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseListAdapter(BaseActivity activity, AdapterConfig config, List items) {
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
