/*
 * Switches the follow section to the not-followed state: it clears the followed flag, lowers and
 * shows the follower count, and resets the button to the follow label with "TA" appended. It keeps
 * the returned data when present.
 */
package unnamed;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable
{
    private PersonalCenterInfoRunnable holder;
    private UserInfoResult info;

    PersonalCenterUpdateTask(PersonalCenterInfoRunnable holder, UserInfoResult info)
    {
        this.holder = holder;
        this.info = info;
    }

    public final void run()
    {
        WeShopPersonalCenterView.getFollowInfo(this.holder.view).followed = false;
        // The count is decremented before it is shown: a count of 12 becomes 11, and the text
        // reads the label, a space, then 11.
        WeShopPersonalCenterView.getFollowerCountView(this.holder.view).setText(WeShopPersonalCenterView.getActivity(this.holder.view).getResources().getString(R.string.follower_count_label) + " " + --WeShopPersonalCenterView.getFollowInfo(this.holder.view).followCount);
        WeShopPersonalCenterView.getFollowButton(this.holder.view).setText(WeShopPersonalCenterView.getActivity(this.holder.view).getResources().getString(R.string.follow_label) + "TA");
        // A null data field leaves the earlier follow data in place.
        if (info.data != null){
            WeShopPersonalCenterView.getFollowInfo(this.holder.view).followData = info.data;
        }
    }
}
