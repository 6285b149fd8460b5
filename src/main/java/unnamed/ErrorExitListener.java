/*
 * Exit button of the load-error dialog that finishes the activity hosting the list, reaching the
 * list view through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListView;

final class ErrorExitListener implements DialogInterface.OnClickListener {
	private ListErrorRunnable errorRunnable;

	ErrorExitListener(ListErrorRunnable listErrorRunnable) {
		errorRunnable = listErrorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListView.getActivity(errorRunnable.loader.view).finish();
	}
}
