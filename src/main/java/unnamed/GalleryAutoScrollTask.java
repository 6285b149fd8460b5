package unnamed;

import cn.zhui.client2639403.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop for a background thread, until it is interrupted. It moves the indicator gallery one step
 * every 3 seconds and bounces between its ends.
 */
public final class GalleryAutoScrollTask implements Runnable {

	private ModulePageLayout layout;
	private PageIndicatorView gallery;
	private ArrayList items;

	public GalleryAutoScrollTask(ModulePageLayout layout, PageIndicatorView gallery, ArrayList items) {
		this.layout = layout;
		this.gallery = gallery;
		this.items = items;
	}

	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				// The owner interrupts the thread when its page closes, and the loop ends.
				return;
			}
			
			// Clears this gallery's auto-scroll flag before each step.
			ModulePageLayout.getAutoScrollFlags(this.layout).set(this.gallery.pageIndex, false);
			// The position is read before the step. The ends are judged from where the gallery
			// was, so one extra step past an end is tried before turning.
			int currentItem = this.gallery.gallery.getSelectedItemPosition();
			if(this.gallery.enabled) {
				this.gallery.gallery.scrollPrevious();
				if(currentItem <= 0) {
					this.gallery.enabled = !this.gallery.enabled;
				}
			} else {
				this.gallery.gallery.scrollNext(); 
				if(currentItem >= (this.items.size() - 1)) {
					this.gallery.enabled = !this.gallery.enabled;
				}
			}
			
		}
	}

}
