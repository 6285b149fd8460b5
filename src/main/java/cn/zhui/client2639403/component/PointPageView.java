/*
 * Draws a row of page dots centred in the view: opaque white at pageIndex, half-transparent
 * elsewhere. Each setter forces a redraw.
 */
package cn.zhui.client2639403.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots under a slideshow: one dot a page, the current one filled.
 */
public class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		this.pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		this.pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 4f;
		// Each dot takes three radii of width. For example, height 20 gives radius 5, and four
		// pages in width 200 start at (200-60)/2 = 70.
		float left = (getWidth() - this.pageCount * radius * 3) / 2;
		for (int i = 0; i < this.pageCount; i++) {
			this.paint.setColor(i == this.pageIndex ? 0xffffffff : 0x80ffffff);
			canvas.drawCircle(left + radius * (3 * i + 1.5f), getHeight() / 2f, radius, this.paint);
		}
	}
}
