/*
 * Refreshes a list after an activity started for a result returns: for that request code and an
 * action of type 261, it empties the adapter at once and starts a background reload.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.CListView;

/**
 * 返回结果后刷新列表
 */
public final class ListActivityResultCallback implements ActivityResultListener {
	final CListView view;
	private ActionItem action;

	public ListActivityResultCallback(CListView view, ActionItem item) {
		this.view = view;
		action = item;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 60234 is the request code ListLoadTask passes in mode 1, so results from other launches
		// are ignored.
		if (requestCode == 60234) {
			if (action.type == 261) {
				CListView.getListAdapter(view).items.clear();
				CListView.getListAdapter(view).notifyDataSetChanged();
				
				// The reload thread reaches the view through this callback, so the list stays
				// empty until its result is posted back.
				new Thread(new ListReloadThread(this)).start();
			}
		}
	}
	
}
