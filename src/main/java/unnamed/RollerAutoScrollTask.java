package unnamed;

import cn.zhui.client2639403.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop for a background thread, until it is interrupted. Every 3 seconds it steps the gallery one
 * item and reverses at either end.
 */
public final class RollerAutoScrollTask implements Runnable {

	private ModulePageLayout layout;
	private GalleryLayout galleryLayout;
	private ArrayList items;
	private ModuleConfig config;

	public RollerAutoScrollTask(ModulePageLayout layout, GalleryLayout galleryLayout, ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.galleryLayout = galleryLayout;
		this.items = items;
		this.config = config;
	}

	public final void run() {
		while (true) {
			try {
				// An interrupt ends the loop: the owner's page has closed.
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			
			// Clears this gallery's auto-scroll flag before each step. The touch listener sets it
			// while a finger is down.
			ModulePageLayout.getAutoScrollFlags(this.layout).set(this.galleryLayout.index, false);
			
			// When scrollingForward is true the step is scrollPrevious, and the flag flips on
			// reaching position 0.
			if(this.galleryLayout.scrollingForward) {
				this.galleryLayout.gallery.scrollPrevious();
				if(this.galleryLayout.gallery.getSelectedItemPosition() <= 0) {
					this.galleryLayout.scrollingForward = !this.galleryLayout.scrollingForward;
				}
			} else {
				this.galleryLayout.gallery.scrollNext();
				// The last reachable position is reduced by perRow when more than one item shows
				// per row. Example: 10 items and perRow 3 turn back at position 6.
				if(this.galleryLayout.gallery.getSelectedItemPosition() >= (this.items.size() - 1 - (this.config.perRow > 1 ? this.config.perRow : 0))) {
					this.galleryLayout.scrollingForward = !this.galleryLayout.scrollingForward;
				}
			}
			
		}
	}

}
