package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.component.ModulePageLayout;

/**
 * Records whether the user is touching the gallery, so the auto-scroll code knows about it.
 */
final class GalleryTouchListener implements View.OnTouchListener {

	private GalleryLayout galleryLayout;
	
	GalleryTouchListener(GalleryLayout galleryLayout, ModulePageLayout layout) {
		this.galleryLayout = galleryLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			// A finger down or moving sets the flag to true. Lifting it, or a cancel, sets it back
			// to false.
			ModulePageLayout.getAutoScrollFlags(this.galleryLayout.layout).set(this.galleryLayout.index, true);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			ModulePageLayout.getAutoScrollFlags(this.galleryLayout.layout).set(this.galleryLayout.index, false);
		}
		// Returning false leaves the touch for the gallery's own handling.
		return false;
	}
	
}
