/*
 * Stand-in for the Baidu map SDK: markers drawn with one picture; a tap near a marker calls
 * onTap(index), a tap elsewhere onTap(point, map).
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	private static final float TOUCH_RADIUS = 24;
	private final Drawable marker;
	private final MapView map;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView map) {
		this.marker = marker;
		this.map = map;
	}

	public void addItem(List<OverlayItem> items) {
		this.items.addAll(items);
	}

	public int size() {
		return this.items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView map) {
		return false;
	}

	@Override
	boolean tap(GeoPoint point, MapView map, float x, float y) {
		for (int i = 0; i < this.items.size(); i++) {
			float[] at = map.toPixels(this.items.get(i).getPoint());
			if (Math.abs(at[0] - x) <= TOUCH_RADIUS && Math.abs(at[1] - y) <= TOUCH_RADIUS) {
				return onTap(i);
			}
		}
		return onTap(point, map);
	}
}
