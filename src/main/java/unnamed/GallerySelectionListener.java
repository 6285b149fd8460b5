/*
 * Records in the page layout's selection flags, at the gallery layout's own slot, whether the
 * gallery's first item is selected. The constructor ignores its layout argument and reads the page
 * layout from the gallery layout instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2639403.component.ModulePageLayout;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {

	private GalleryLayout galleryLayout;
	
	GallerySelectionListener(GalleryLayout galleryLayout, ModulePageLayout layout) {
		this.galleryLayout = galleryLayout;
	}

	public final void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		if(position == 0) {
			ModulePageLayout.getSelectionFlags(this.galleryLayout.layout).set(this.galleryLayout.index, true);
		} else {
			ModulePageLayout.getSelectionFlags(this.galleryLayout.layout).set(this.galleryLayout.index, false);
		}
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}
	
}
