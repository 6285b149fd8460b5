/*
 * Builds one rolling page. It inflates a gallery, a hidden indicator layout and a visible point
 * view, appends one auto-scroll flag (false) and one selection flag (true) to the page layout's
 * shared lists, and then attaches the gallery's touch listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ModulePageLayout;
import cn.zhui.client2639403.component.MyGallery;
import cn.zhui.client2639403.component.PointPageView;

public final class PageIndicatorView extends LinearLayout {
	public PageIndicatorView(ModulePageLayout layout,Context context) {
		super(context);

		pageLayout = layout;
		View view = inflate(context, R.layout.import_pagetransform, this);
		gallery = (MyGallery) view.findViewById(R.id.gallery);
		indicatorLayout = (RelativeLayout) view.findViewById(R.id.indicatorLayout);
		pointView = (PointPageView) view.findViewById(R.id.pointView);
		pointView.setVisibility(VISIBLE);
		indicatorLayout.setVisibility(GONE);
		// A spacing of -1 makes neighbouring gallery items overlap by one pixel.
		gallery.setSpacing(-1);
		ModulePageLayout.getAutoScrollFlags(layout).add(false);
		ModulePageLayout.getSelectionFlags(layout).add(true);
		pageIndex = ModulePageLayout.getAutoScrollFlags(pageLayout).size() -1; //每新建一个，对应的触摸状态就加一.事件处理方法里用这个index找到它对应的触摸状态
		gallery.setOnTouchListener(new GalleryTouchListener2(this,layout));
	}
	final ModulePageLayout pageLayout;
	int pageIndex;
	public MyGallery gallery;

	public PointPageView pointView;

	private RelativeLayout indicatorLayout;
	boolean enabled = true;
	
	/**
	 * Forwards the selected page number to the point view.
	 */
	public final void setPageIndex(int i){
		pointView.setPageIndex(i);
	}
}
