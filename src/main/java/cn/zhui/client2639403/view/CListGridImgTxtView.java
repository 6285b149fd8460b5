/*
 * Builds a vertical layout with a ListView of tabs above a content area. setup fills the tabs with
 * the activity's inner group actions, or with this action alone when there is no group, and places
 * a CListView for the given action and result in the content. select records the tab's index,
 * redraws the tabs, clears the content and dispatches the tab's action into it.
 */
package cn.zhui.client2639403.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.LayoutRelative;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ListItemAdapter;
import unnamed.ListResult;

/**
 * The group's actions as a list of tabs above the content: a tab shows its action's screen in the
 * content below (the first tab's at the start).
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	private final ListView tabs;
	private final LayoutRelative content;
	private int selectedIndex;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.tabs = new ListView(context);
		addView(this.tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.content = new LayoutRelative(context);
		addView(this.content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setup(BaseActivity activity, ActionItem actionItem, ListResult result) {
		this.activity = activity;
		// When the activity has no inner group, the list holds only this action, giving a single
		// tab.
		if (activity.innerItem != null && activity.innerItem.group != null) {
			this.actions.addAll(activity.innerItem.group.actions);
		} else {
			this.actions.add(actionItem);
		}
		this.tabs.setAdapter(new ListItemAdapter(this, this.actions));
		CListView list = new CListView(activity);
		// -1 is MATCH_PARENT, so the first list fills the content area.
		this.content.addView(list, -1, -1);
		list.setup(activity, actionItem, result);
	}

	/** Shows a tab's action in the content. */
	public static void select(CListGridImgTxtView view, ActionItem action) {
		// indexOf compares with equals, and an action not in the list gives -1.
		view.selectedIndex = view.actions.indexOf(action);
		((ListItemAdapter) view.tabs.getAdapter()).notifyDataSetChanged();
		// The content is cleared before dispatch, so the new action's screen replaces the old one.
		view.content.removeAllViews();
		ActionDispatcher.dispatch(view.activity, action, "", null, view.content);
	}

	public static BaseActivity getHostActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}
}
