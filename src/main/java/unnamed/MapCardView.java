/*
 * Map card layout: it inflates view_card_map, passes its photo, name, type, distance, rating and
 * info views to the activity through static setters, and then calls MapCardActivity.bindCard. The
 * setters run first, so all six views are registered on the activity before bindCard is called.
 * The view itself keeps no reference to them.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2639403.MapCardActivity;
import cn.zhui.client2639403.R;

public final class MapCardView extends LinearLayout {

	/**
	 * 构造器
	 * @param mapCardActivity Owner activity
	 * @param context Context
	 */
	public MapCardView(MapCardActivity mapCardActivity, Context context) {
		super(context);
		
		inflate(context, R.layout.view_card_map, this);

		MapCardActivity.setPhotoView(mapCardActivity, (ImageView) findViewById(R.id.photoView));
		MapCardActivity.setNameView(mapCardActivity, (TextView) findViewById(R.id.nameView));
		MapCardActivity.setTypeView(mapCardActivity, (TextView) findViewById(R.id.typeView));
		MapCardActivity.setDistanceView(mapCardActivity, (TextView) findViewById(R.id.distanceView));
		MapCardActivity.setRatingView(mapCardActivity, (TextView) findViewById(R.id.ratingView));
		MapCardActivity.setInfoLayout(mapCardActivity, (RelativeLayout) findViewById(R.id.infoLayout));

		MapCardActivity.bindCard(mapCardActivity);
	}
}
