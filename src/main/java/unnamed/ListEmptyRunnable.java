/*
 * Runs on the UI thread when a load reports a failed status: it shows the status on the activity,
 * then replaces the list's adapter with a single row holding the message, laid out with the
 * empty-task layout.
 */
package unnamed;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListEmptyRunnable implements Runnable {
	private ListLoadRunnable loader;
	private ActionResult data;
	private String text;

	ListEmptyRunnable(ListLoadRunnable listLoadRunnable, ActionResult result, String text3) {
		loader = listLoadRunnable;
		data = result;
		text = text3;
	}

	@Override
	public final void run() {
		loader.view.showResult(CListView.getActivity(loader.view), data);

		// One map keyed "text" gives exactly one row; the key must match the from-array given to
		// the adapter.
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);

		SimpleTextAdapter nothing = new SimpleTextAdapter(CListView.getActivity(loader.view), list, R.layout.task_nothing, new String[] { "text" },
				new int[] { R.id.task_nothing });
		CListView.getListView(loader.view).setAdapter(nothing);
	}
}
