/*
 * Fills a horizontal LinearLayout with square, centre-cropped thumbnails of a list's items, each
 * with its own click listener. setImageResource builds one Intent to ImageViewDialogActivity and
 * passes it to every listener. It then asks the activity's image loader to fetch each item's
 * source at the thumbnail's size.
 */
package cn.zhui.client2639403.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.ImageViewDialogActivity;
import unnamed.ApiClient;
import unnamed.ListItem2;
import unnamed.SourceClickItem0;
import unnamed.SourceClickItem0Alt;
import unnamed.SourceClickItem1;
import unnamed.SourceClickItem2;
import unnamed.SourceClickItem3;
import unnamed.SourceClickItem4;
import unnamed.SourceClickItem5;
import unnamed.SourceClickItem6;
import unnamed.SourceClickItem7;
import unnamed.SourceClickItem8;

/**
 * A strip of up to nine pictures; a tap on one opens it (ImageViewDialogActivity, "SourceID").
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		this(context, null);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List items) {
		// Clears the earlier thumbnails, so a repeated call replaces them rather than appending.
		removeAllViews();
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		// A fifth of the width inside the padding: a screen width of 720 with 20 px padding on
		// each side gives (720-40)/5 = 136 px squares.
		int size = (activity.screenWidth - getPaddingLeft() - getPaddingRight()) / 5;
		// Items past the ninth are not shown, and an empty list leaves the strip empty.
		for (int i = 0; i < items.size() && i < 9; i++) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setOnClickListener(listener(i, items, intent, activity));
			addView(image, new LayoutParams(size, size));
			// Each element must be a ListItem2, or the cast fails.
			activity.imageLoader.display(activity, ApiClient.buildImageUrl(activity, ((ListItem2) items.get(i)).sourceId, size, size),
					image, activity.defaultImage, size, size, null, 0);
		}
	}

	/** The tap of the picture at a position; a single picture has its own. */
	private View.OnClickListener listener(int position, List items, Intent intent, BaseActivity activity) {
		// Position 0 gets a different listener when the list holds exactly one item. Every
		// position from 8 on falls to SourceClickItem8.
		switch (position) {
		case 0:
			return items.size() == 1 ? new SourceClickItem0Alt(this, intent, items, activity)
					: new SourceClickItem0(this, intent, items, activity);
		case 1:
			return new SourceClickItem1(this, intent, items, activity);
		case 2:
			return new SourceClickItem2(this, intent, items, activity);
		case 3:
			return new SourceClickItem3(this, intent, items, activity);
		case 4:
			return new SourceClickItem4(this, intent, items, activity);
		case 5:
			return new SourceClickItem5(this, intent, items, activity);
		case 6:
			return new SourceClickItem6(this, intent, items, activity);
		case 7:
			return new SourceClickItem7(this, intent, items, activity);
		default:
			return new SourceClickItem8(this, intent, items, activity);
		}
	}
}
