/*
 * Opens a user's home page when the user id is tapped, dispatching an ActionItem of type
 * TYPE_HOME_PAGE through ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopUserInfoView;

public final class UserIdClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;
    private UserInfo userInfo;

    public UserIdClickListener(WeShopUserInfoView view, UserInfo userInfo) {
        super();
        this.view = view;
        this.userInfo = userInfo;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = ActionDispatcher.TYPE_HOME_PAGE;
        // The uid is appended as a parameter fragment, e.g. uid 42 gives "&hpUid=42".
        actionItem.actionParam = "&hpUid=" + userInfo.profile.uid;

        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), actionItem,null);
    }
}
