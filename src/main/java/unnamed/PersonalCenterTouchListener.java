/*
 * Touch handler for the personal center's pull-down header. It reads the drag offset kept in the
 * view's scroll state and moves the content's top margin with the drag, showing the overlay past
 * -100. On release it either settles the scroll or hides the overlay, and then animates the margin
 * back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class PersonalCenterTouchListener implements View.OnTouchListener {
    private WeShopPersonalCenterView view;

    public PersonalCenterTouchListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        // Releasing past an offset of -100 settles the scroll; otherwise
        // the overlay is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (WeShopPersonalCenterView.getScrollState(this.view).offset < -100) {
                WeShopPersonalCenterView.settleScroll(this.view);
            } else {
                WeShopPersonalCenterView.getOverlayView(this.view).setVisibility(View.GONE);
            }
        }
        LinearLayout.LayoutParams lpContentView = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getContentView(this.view).getLayoutParams();

        // While moving, the margin moves half the drag, e.g. 150dp=300px with offset
        // -200 gives a margin of -(300-100) = -200.
        if ((WeShopPersonalCenterView.getScrollState(this.view).offset < 0) && (event.getAction() == MotionEvent.ACTION_MOVE)) {
            if (WeShopPersonalCenterView.getScrollState(this.view).offset < -100) {
                WeShopPersonalCenterView.getOverlayView(this.view).setVisibility(View.VISIBLE);
            }
            lpContentView.setMargins(0,
                    -(DensityUtil.dipToPx(WeShopPersonalCenterView.getContext(this.view), 150.0F) + WeShopPersonalCenterView.getScrollState(this.view).offset / 2), 0, 0);
            WeShopPersonalCenterView.getContentView(this.view).setLayoutParams(lpContentView);
        } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            // On release or cancel, the start value is the part of the 150dp header still shown.
            // For example, 300px with a top margin of -200 gives 100, so the task gets 100 and
            // -10.
            int i = DensityUtil.dipToPx(WeShopPersonalCenterView.getContext(this.view), 150.0F)
                    - Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView.getContentView(this.view).getLayoutParams()).topMargin);
            new ProgressAnimationTask(this.view).execute(new Integer[]{Integer.valueOf(i), Integer.valueOf(-10)});
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
