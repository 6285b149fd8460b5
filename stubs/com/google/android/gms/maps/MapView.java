/*
 * Stand-in for Google Maps: the view that holds a GoogleMap. Nothing is drawn.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	/**
	 * Never null here, unlike Google Maps, whose getMap could give null when the map was not
	 * available.
	 */
	public GoogleMap getMap() {
		return this.map;
	}
}
