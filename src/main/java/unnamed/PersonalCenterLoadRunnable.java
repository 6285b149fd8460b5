/*
 * Loads the personal center's current page, 20 entries per page, on a worker thread and hands the
 * outcome back through the view's handler. A successful page goes to a
 * PersonalCenterUpdateRunnable. A failed status or an exception closes the loading dialog through
 * a PersonalCenterDismissRunnable.
 */
package unnamed;

import android.app.Activity;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadRunnable implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterLoadRunnable(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // The page number is read from the view, so the same runnable serves the first load
            // and later pages.
            HomePageResult homeResult = ApiClient.getHomePage(WeShopPersonalCenterView.getContext(this.view), WeShopPersonalCenterView.getActionItem(this.view).actionParam, WeShopPersonalCenterView.getPage(this.view),
                    20);
            // A result with a failure status closes the loading dialog and shows the server's message.
            if (homeResult.status.success != true) {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissRunnable(this));
                ActionDispatcher.showError((Activity) WeShopPersonalCenterView.getContext(this.view), homeResult.status.message, homeResult.status);
                return;
            }
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdateRunnable(this, homeResult));
        } catch (Exception e) {
            // An exception only closes the dialog and prints the trace; no message is shown.
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissRunnable(this));
            e.printStackTrace();
        }
    }
}
