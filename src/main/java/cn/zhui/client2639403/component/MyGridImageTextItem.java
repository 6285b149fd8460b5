package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import unnamed.FocusHighlightListener;
import unnamed.TouchHighlightListener;

/**
 * A grid cell of an image and a text (the home grid's cell) whose background shows the pressed
 * colour while it is focused or pressed.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setOnFocusChangeListener(new FocusHighlightListener(this));
		setOnTouchListener(new TouchHighlightListener(this));
	}

	/** The cell takes the whole touch for its colours, so it hands the tap on to its grid as an item click. */
	@Override
	public boolean performClick() {
		// The parent must be an AdapterView, or the cast throws; a cell it doesn't show gets
		// position -1 (INVALID_POSITION).
		AdapterView<?> grid = (AdapterView<?>) getParent();
		int position = grid.getPositionForView(this);
		return grid.performItemClick(this, position, grid.getItemIdAtPosition(position));
	}
}
