package unnamed;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.PersonDetailPageView;

/**
 * The banner rows of a person page, shown as a content list's rows.
 */
public final class PersonAdapter extends ListRowAdapter {
	/**
	 * Rows and their look come from ListRowAdapter, built from the given activity and items.
	 */
	public PersonAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList<ListItem> items) {
		super(activity, items);
	}
}
