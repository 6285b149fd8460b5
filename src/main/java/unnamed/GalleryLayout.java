/*
 * Builds a gallery module. It inflates the layout, hides the overlay and sets spacing to -1. It
 * then registers the gallery in the page layout's shared flag lists, so its listeners and scroll
 * task can reach its slot by index.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.component.ModulePageLayout;
import cn.zhui.client2639403.component.MyGallery;

public final class GalleryLayout extends LinearLayout {

	public MyGallery gallery;
	private RelativeLayout overlay;
	/**
	 * Read and flipped by the roller auto-scroll task; while true that task calls scrollPrevious.
	 */
	boolean scrollingForward = true;
	final ModulePageLayout layout;
	int index;
	
	public GalleryLayout(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		inflate(context, R.layout.module_gallery, this);
		this.gallery = (MyGallery)findViewById(R.id.gallery);
		this.overlay = (RelativeLayout)findViewById(R.id.gallery_overlay);
		this.overlay.setVisibility(GONE);
		this.gallery.setSpacing(-1);
		
		ModulePageLayout.getAutoScrollFlags(layout).add(false);
		ModulePageLayout.getSelectionFlags(layout).add(true);
		// The index is the slot just appended to both lists, so the two lists must grow together;
		// if they held two entries before, this gallery gets index 2.
		this.index = (ModulePageLayout.getAutoScrollFlags(layout).size() - 1);
		
		this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		this.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, layout));
	}

}
