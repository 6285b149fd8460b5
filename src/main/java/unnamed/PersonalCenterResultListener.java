/*
 * Activity result hook for the personal center. A result for request code 60234 while a refresh is
 * pending clears the flag and starts a reload on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class PersonalCenterResultListener implements ActivityResultListener {
    final WeShopPersonalCenterView view;

    public PersonalCenterResultListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60234) && (WeShopPersonalCenterView.isPendingRefresh(this.view))) {
            // The flag is cleared before the thread starts, so a second result arriving before the
            // reload finishes does not start another one.
            WeShopPersonalCenterView.setPendingRefresh(this.view, false);
            new Thread(new PersonalCenterReloadRunnable(this)).start();
        }
    }
}
