/*
 * Starts the list's load-more each time the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.component.XListView;

public final class XListViewClickListener implements View.OnClickListener {
	public XListViewClickListener(XListView view){
		listView=view;
	}

	private XListView listView;

	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}

}
