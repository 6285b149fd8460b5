package cn.zhui.client2639403;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options screen (the last cell of the bottom menu): scanner, local settings, update check,
 * map, feedback, account (unless the home hides it: extra HideAccount) and about.
 */
public class OptionListActivity extends BaseActivity {
	/**
	 * Not set here. loadOptions needs it set first.
	 */
	public ListView listView;
	/** Without the scanner row, the icons move up by one. */
	public boolean useAltIcons;
	public final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHeader(getString(R.string.menu_setting), null);
		this.contentLayout.addView(new OptionListView(this, this));
	}

	/** Fills the list with the option rows. */
	public static void loadOptions(OptionListActivity activity) {
		ArrayList<OptionItem> options = new ArrayList<OptionItem>();
		int[] titles = { R.string.option_scanner, R.string.option_local_settings, R.string.option_update,
				R.string.option_map, R.string.option_feedback, R.string.option_account, R.string.option_about };
		boolean hideAccount = activity.getIntent().getBooleanExtra("HideAccount", false);
		// Row ids are position + 1, so 1 to 7 in this order.
		for (int i = 0; i < titles.length; i++) {
			// Id 6 is the account row, left out when HideAccount is true. The other rows keep
			// their ids, so the ids then run 1–5, 7.
			if (i + 1 != 6 || !hideAccount) {
				options.add(new OptionItem(activity, activity.getString(titles[i]), i + 1));
			}
		}
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, options));
	}
}
