/*
 * Stand-in for the Baidu map SDK, which can't be had here. A plain view group that holds the map's
 * centre, zoom, overlays and the views placed at points, lays those views out at their points,
 * and hands a tap to the overlays. No map is drawn.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	/** A view placed at a point of the map; align 1 puts its bottom centre on the point. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
		final GeoPoint point;
		final int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}

	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled;
	private boolean destroyed;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return this.controller;
	}

	public List<Overlay> getOverlays() {
		return this.overlays;
	}

	public GeoPoint getMapCenter() {
		return this.center;
	}

	/**
	 * No zoom buttons are shown here, unlike the SDK's map.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map_zoom", this.zoom);
	}

	public void destroy() {
		this.destroyed = true;
	}

	/** Where a point is on the view, in pixels: a plain projection around the centre. */
	public float[] toPixels(GeoPoint point) {
		double pixelsPerDegree = 256 * Math.pow(2, this.zoom) / 360.0;
		return new float[] {
				(float) (getWidth() / 2.0 + (point.getLongitudeE6() - this.center.getLongitudeE6()) / 1e6 * pixelsPerDegree),
				(float) (getHeight() / 2.0 - (point.getLatitudeE6() - this.center.getLatitudeE6()) / 1e6 * pixelsPerDegree) };
	}

	private GeoPoint fromPixels(float x, float y) {
		double pixelsPerDegree = 256 * Math.pow(2, this.zoom) / 360.0;
		return new GeoPoint((int) (this.center.getLatitudeE6() - (y - getHeight() / 2.0) / pixelsPerDegree * 1e6),
				(int) (this.center.getLongitudeE6() + (x - getWidth() / 2.0) / pixelsPerDegree * 1e6));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && this.clickEnabled && !this.destroyed) {
			GeoPoint point = fromPixels(event.getX(), event.getY());
			for (int i = this.overlays.size() - 1; i >= 0; i--) {
				if (this.overlays.get(i).tap(point, this, event.getX(), event.getY())) {
					break;
				}
			}
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		super.onMeasure(widthSpec, heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			float[] at = params.point == null ? new float[] { 0, 0 } : toPixels(params.point);
			int left = (int) at[0] - (params.align == 1 ? child.getMeasuredWidth() / 2 : 0);
			int top = (int) at[1] - (params.align == 1 ? child.getMeasuredHeight() : 0);
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}
}
