/*
 * Reloads page 1 of the personal center, 20 entries per page, after a result came back. On success
 * it stores the new page info on the view and posts a PersonalCenterTextRunnable to refresh the
 * title and counts.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

final class PersonalCenterReloadRunnable implements Runnable {
    final PersonalCenterResultListener parent;

    PersonalCenterReloadRunnable(PersonalCenterResultListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            HomePageResult homePageResult = ApiClient.getHomePage(WeShopPersonalCenterView.getContext(this.parent.view), WeShopPersonalCenterView.getActionItem(this.parent.view).actionParam, 1, 20);
            // A failed status or an exception leaves the view as it was.
            if (homePageResult.status.success) {
                WeShopPersonalCenterView.setPageInfo(this.parent.view, homePageResult.pageInfo);
                WeShopPersonalCenterView.getHandler(this.parent.view).post(new PersonalCenterTextRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
