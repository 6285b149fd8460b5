/*
 * Stand-in for Google Maps (Play services), which can't be had here. It holds the markers, the
 * camera, the my-location layer and the listeners; a tap on the map (click) or on a marker
 * (clickMarker) calls them back. No map is drawn.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final UiSettings uiSettings = new UiSettings();
	private OnMapClickListener clickListener;
	private InfoWindowAdapter infoWindowAdapter;
	private boolean myLocation;
	private CameraUpdate camera;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		this.markers.add(marker);
		return marker;
	}

	public List<Marker> getMarkers() {
		return this.markers;
	}

	public UiSettings getUiSettings() {
		return this.uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		this.myLocation = enabled;
	}

	public boolean isMyLocationEnabled() {
		return this.myLocation;
	}

	public void moveCamera(CameraUpdate update) {
		this.camera = update;
	}

	/**
	 * Jumps at once, like moveCamera; the real map animates the camera.
	 */
	public void animateCamera(CameraUpdate update) {
		this.camera = update;
	}

	public LatLng getCameraTarget() {
		return this.camera == null ? null : this.camera.target;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		this.clickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.infoWindowAdapter = adapter;
	}

	/** A tap on the map at the point. */
	public void click(LatLng point) {
		if (this.clickListener != null) {
			this.clickListener.onMapClick(point);
		}
	}

	/** A tap on a marker: its info window, from the adapter. */
	public View clickMarker(Marker marker) {
		if (this.infoWindowAdapter == null) {
			return null;
		}
		View window = this.infoWindowAdapter.getInfoWindow(marker);
		return window != null ? window : this.infoWindowAdapter.getInfoContents(marker);
	}
}
