/*
 * Option list screen: it inflates option_list, stores its ListView in the activity's listView
 * field with a one-pixel divider, and calls OptionListActivity.loadOptions. That call comes last,
 * after listView is already set on the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.OptionListActivity;
import cn.zhui.client2639403.R;

/**
 * Option list view
 */
public final class OptionListView extends RelativeLayout {
	/**
	 * 构造器
	 * @param optionListActivity Owner activity
	 * @param context Context
	 */
	public OptionListView(OptionListActivity optionListActivity, Context context) {
		super(context);
		inflate(context, R.layout.option_list, this);
		optionListActivity.listView = (ListView) this.findViewById(R.id.listView);
		optionListActivity.listView.setDividerHeight(1);
		OptionListActivity.loadOptions(optionListActivity);
	}
}
