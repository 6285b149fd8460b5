/*
 * Refreshes the personal center header on the UI thread after a reload. For the owner, the title
 * shows the personal center title and the heart animation starts. For anyone else, the title shows
 * the follow label followed by "TA".
 */
package unnamed;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopPersonalCenterView;

final class PersonalCenterTextRunnable implements Runnable {
    private PersonalCenterReloadRunnable parent;

    PersonalCenterTextRunnable(PersonalCenterReloadRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        if (WeShopPersonalCenterView.getUserInfo(this.parent.parent.view).isOwner) {
            WeShopPersonalCenterView.getTitleView(this.parent.parent.view).setText(WeShopPersonalCenterView.getContext(this.parent.parent.view).getResources().getString(R.string.personal_center_title));
            WeShopPersonalCenterView.getHeartView(this.parent.parent.view).startAnimation(WeShopPersonalCenterView.getHeartAnim(this.parent.parent.view));
        } else {
            WeShopPersonalCenterView.getTitleView(this.parent.parent.view).setText(WeShopPersonalCenterView.getContext(this.parent.parent.view).getResources()
                    .getString(R.string.follow_label) + "TA");
        }
        // The count line is the follower count label, a space, then the user info's displayName
        // field.
        WeShopPersonalCenterView.getCountView(this.parent.parent.view)
                .setText(WeShopPersonalCenterView.getContext(this.parent.parent.view).getResources().getString(R.string.follower_count_label) + " " + WeShopPersonalCenterView
                        .getUserInfo(this.parent.parent.view).displayName);
    }
}
