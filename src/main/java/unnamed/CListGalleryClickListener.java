package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListGalleryView;

/**
 * A picture of a gallery of grid cells: runs its first action.
 */
final class CListGalleryClickListener implements View.OnClickListener {
	private final CListGalleryAdapter adapter;
	private final GridItem item;

	CListGalleryClickListener(CListGalleryAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// A cell with no actions ignores the tap. When there are several, only the first one runs.
		if (!this.item.actions.isEmpty()) {
			ActionDispatcher.dispatch(CListGalleryView.getHostActivity(this.adapter.gallery), this.item.actions.get(0), null);
		}
	}
}
