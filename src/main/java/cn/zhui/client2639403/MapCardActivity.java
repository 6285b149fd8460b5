/*
 * Shows one map place, passed as a serialized MapInfo in the mapitem extra. onCreate reads the
 * place, adds MapCardView to the base layout, then runs MapCardUpdater on the UI thread. The
 * static setters let other code store the views it creates, and the getters hand back the place,
 * those views and the place's coordinates. bindCard needs the name, type, distance and rating
 * views set first, and the info getters need the info layout set; otherwise they fail on null.
 */
package cn.zhui.client2639403;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCardUpdater;
import unnamed.MapCardView;
import unnamed.MapInfo;

/**
 * The card of a place of a map list (extra mapitem): its picture, name, type, distance, rating,
 * address, website and phone, which the dial button calls.
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * One loader per card, created with the activity as its context.
	 */
	public final ImageLoader cardLoader = new ImageLoader(this);
	/** What the picture shows while it loads. */
	public Object mapType;
	private MapInfo card;
	private ImageView photoView;
	private TextView nameView;
	private TextView typeView;
	private TextView distanceView;
	private TextView ratingView;
	private RelativeLayout infoLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is absent this is null, and any later read of the card's fields fails.
		this.card = (MapInfo) getIntent().getSerializableExtra("mapitem");
		this.contentLayout.addView(new MapCardView(this, this));
		// runOnUiThread runs the updater at once when called on the UI thread, as onCreate is, so
		// it runs after the card view has been added.
		runOnUiThread(new MapCardUpdater(this));
	}

	/** Shows the card's name, type, distance and rating. */
	public static void bindCard(MapCardActivity activity) {
		activity.nameView.setText(activity.card.name);
		activity.typeView.setText(activity.card.type);
		activity.distanceView.setText(activity.card.distance);
		activity.ratingView.setText(activity.card.rating);
	}

	public static MapInfo getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static void setPhotoView(MapCardActivity activity, ImageView view) {
		activity.photoView = view;
	}

	public static void setNameView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static void setTypeView(MapCardActivity activity, TextView view) {
		activity.typeView = view;
	}

	public static void setDistanceView(MapCardActivity activity, TextView view) {
		activity.distanceView = view;
	}

	public static void setRatingView(MapCardActivity activity, TextView view) {
		activity.ratingView = view;
	}

	public static void setInfoLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.infoLayout = layout;
	}

	/** Where the picture goes. */
	public static ImageView getListener(MapCardActivity activity) {
		// Returns the view stored by setPhotoView, which is null until that call.
		return activity.photoView;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		// Looked up in the info layout on each call, not cached, so the layout must hold a view
		// with this id.
		return (TextView) activity.infoLayout.findViewById(R.id.cardTitle);
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return (TextView) activity.infoLayout.findViewById(R.id.cardAddress);
	}

	public static TextView getWebsiteView(MapCardActivity activity) {
		return (TextView) activity.infoLayout.findViewById(R.id.cardWebsite);
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return (TextView) activity.infoLayout.findViewById(R.id.cardPhone);
	}

	public static View getDialButton(MapCardActivity activity) {
		return activity.infoLayout.findViewById(R.id.cardDial);
	}

	/** The place's latitude in micro-degrees. */
	public static int getLatitude(MapCardActivity activity) {
		// Parses the decimal-degree string and multiplies by a million, and the int cast truncates
		// toward zero: 31.5 becomes 31500000. A null or non-numeric string throws.
		return (int) (Double.parseDouble(activity.card.latitude) * 1e6);
	}

	public static int getLongitude(MapCardActivity activity) {
		// Same scaling and truncation as getLatitude.
		return (int) (Double.parseDouble(activity.card.longitude) * 1e6);
	}
}
