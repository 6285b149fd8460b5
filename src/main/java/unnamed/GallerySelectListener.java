/*
 * Forwards each selected position to the page indicator. It then records in the page layout's
 * selection flags, at the indicator's pageIndex slot, whether the first item is the one selected:
 * true at position 0, false at any other position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2639403.component.ModulePageLayout;

public final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	
	private ModulePageLayout layout;
	private PageIndicatorView gallery;

	public GallerySelectListener(ModulePageLayout layout, PageIndicatorView gallery) {
		this.layout = layout;
		this.gallery = gallery;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		this.gallery.setPageIndex(position);
		if(position == 0) {
			ModulePageLayout.getSelectionFlags(this.layout).set(this.gallery.pageIndex, true);
		} else {
			ModulePageLayout.getSelectionFlags(this.layout).set(this.gallery.pageIndex, false);
		}
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}
	
}
