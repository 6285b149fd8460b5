/*
 * Marker overlay for list items that carry map coordinates. The constructor turns each item's
 * latitude and longitude text into a point, adds a marker to the view's overlay list, and keeps
 * only the marked items. A tap on an unselected marker moves the popup to it, shows the item's
 * name and selects it. A tap on the selected marker runs the item's default action, or its first
 * action, and clears the selection. Every tap on the map hides the popup first.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2639403.MapCardActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapPoiOverlay extends ItemizedOverlay {
	/**
	 * Holds the full list passed in until the end of the constructor, which replaces it with the
	 * marked items only.
	 */
	private ArrayList items;
	/**
	 * Indexed like the original list; entries for items without coordinates stay null.
	 */
	private GeoPoint[] points;
	private TextView poiLabel;
	private CListMapView mapView;

	public MapPoiOverlay(CListMapView view, Drawable drawable, ArrayList list, MapView mapview) {
		super(drawable, mapview);
		
		mapView = view;
		items = list;
		// Items with an empty latitude or longitude leave a null point and add no overlay item;
		// the marked items are kept in marker order, so a tap's index names its own item.
		ArrayList marked = new ArrayList();
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++) {
			// Only empty strings are skipped, and text that is not a number makes parseDouble
			// throw out of the constructor.
			if (!((ListItem)items.get(i)).detail.mapInfo.latitude.equals("") && !((ListItem)items.get(i)).detail.mapInfo.longitude.equals("")) {
				// Coordinate text becomes integer units of 1e-6 degrees; e.g. "30.5" gives
				// 30500000.
				points[i] = new GeoPoint((int)(Double.parseDouble(((ListItem)items.get(i)).detail.mapInfo.latitude) * 1E6), 
						(int)(Double.parseDouble(((ListItem)items.get(i)).detail.mapInfo.longitude) * 1E6));
				CListMapView.getOverlayItems(view).add(new OverlayItem(points[i], "", ""));			// 增加覆盖物，否则无法显示
				marked.add(items.get(i));
			}
		}
		items = marked;
	}

	@Override
	protected final boolean onTap(int i) {
		// A tap on the marker that is already selected acts on it; a tap on any other marker only
		// selects and labels it.
		if (CListMapView.getSelectedIndex(mapView) == i) {
			ListItem listItem = (ListItem)items.get(CListMapView.getSelectedIndex(mapView));
			if (listItem.actions != null && listItem.actions.size() > 0) {
				// Defaults to the first action, which the first action flagged isDefault replaces.
				ActionItem actionItem = listItem.actions.get(0);
				
				for (int m = 0; m < listItem.actions.size(); m++) {
					if (listItem.actions.get(m).isDefault == true) {
						actionItem = listItem.actions.get(m);
						break;
					}
				}
				
				if (actionItem != null) {
					// 转发
					CListMapView.setSelectedIndex(mapView, -1);
					
					// Type 16 opens a card activity with the item's map info in a bundle; NEW_TASK
					// lets it start from a context that is not an activity.
					if (actionItem.type == 16) {
						Intent vcard = new Intent(CListMapView.getMapContext(mapView), MapCardActivity.class);	
						vcard.putExtra("isExtends", true);
						vcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", listItem.detail.mapInfo);
						vcard.putExtras(bundle);
						CListMapView.getMapContext(mapView).startActivity(vcard);
					} else {
						ActionDispatcher.dispatch(CListMapView.getMapContext(mapView), actionItem, null);
					}
				}
				// A selected item with no actions skips this and still reports the tap as handled
				// below.
				return true;
			}
		} else {
			// i indexes both the view's overlay list and the filtered items, so the popup sits at
			// the marker's point and shows that item's name.
			GeoPoint point = CListMapView.getOverlayItems(mapView).get(i).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, 
					point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			poiLabel = ((TextView) CListMapView.getPopupView().findViewById(R.id.map_poiname));
			poiLabel.setText(((ListItem)items.get(i)).detail.mapInfo.name);
			CListMapView.setSelectedIndex(mapView, i);
		}
		return true;
	}
	
	@Override
	public final boolean onTap(GeoPoint gp, MapView mapView) {
		// Hides the popup on every map tap, then leaves the rest of the handling to the base
		// overlay.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(gp, mapView);
	}

}
