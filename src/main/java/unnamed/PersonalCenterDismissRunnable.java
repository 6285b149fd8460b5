/*
 * Closes the personal center's loading dialog. The load runnable posts it to the view's handler
 * when a page load fails or throws.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

final class PersonalCenterDismissRunnable implements Runnable {
    private PersonalCenterLoadRunnable parent;

    PersonalCenterDismissRunnable(PersonalCenterLoadRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(this.parent.view).dismiss();
    }
}
