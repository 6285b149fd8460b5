/*
 * Fetches the user info for the personal center's user action off the UI thread. On success it
 * posts a PersonalCenterUpdateTask with the info to the view's handler.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class PersonalCenterInfoRunnable implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterInfoRunnable(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        try {
            UserInfoResult userInfo = ApiClient.getUserInfo(
                    WeShopPersonalCenterView.getContext(this.view), WeShopPersonalCenterView.getUserInfo(this.view).action.actionParam);
            // A failed status returns quietly and an exception is only printed, so the view keeps
            // its current info.
            if (userInfo.status.success != true)
                return;
            WeShopPersonalCenterView.getHandler(this.view).post(
                    new PersonalCenterUpdateTask(this, userInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
