/*
 * Home button handler that starts the main activity with clear-top and single-top flags, so
 * activities above an existing main instance are closed and that instance is reused instead of a
 * new one being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.main;
import cn.zhui.client2639403.view.CListView;

/**
 * 主页按钮单击事件监听器
 */
public final class ListHomeClickListener implements View.OnClickListener {
	private CListView view;

	public ListHomeClickListener(CListView CListView) {
		view = CListView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(view), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(view).startActivity(intent);
	}
}
