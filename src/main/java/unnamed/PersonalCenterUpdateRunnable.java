/*
 * Applies a loaded personal center page on the UI thread. It copies the profile's follow count and
 * nickname, sets whether the footer offers more pages, closes the loading dialog and applies the
 * page. Later pages are appended to the kept items and the layout is rebuilt. Page 1 is shown
 * through showItems and, when the view is ready and has an adapter, rebuilt once. The footer or
 * the empty view is then shown, depending on whether any items are kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateRunnable implements Runnable {
    private PersonalCenterLoadRunnable parent;
    private HomePageResult result;

    PersonalCenterUpdateRunnable(PersonalCenterLoadRunnable parent, HomePageResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        WeShopPersonalCenterView.setFollowCount(this.parent.view, this.result.profile.followCount);
        WeShopPersonalCenterView.setNickname(this.parent.view, this.result.profile.nickname);
        // hasMore is set to false only when the current page equals the page count, and true
        // otherwise.
        if (WeShopPersonalCenterView.getPage(this.parent.view) == WeShopPersonalCenterView.getPageCount(this.parent.view)) {
            WeShopPersonalCenterView.getListFooter(this.parent.view).hasMore = false;
        } else {
            WeShopPersonalCenterView.getListFooter(this.parent.view).hasMore = true;
        }
        WeShopPersonalCenterView.getLoadingDialog(this.parent.view).dismiss();
        // getPage is read again below, after applyPage, so the branch uses the page number as it
        // stands once applyPage has run.
        WeShopPersonalCenterView.applyPage(this.parent.view, this.result);
        // Pages above 1 add the new items to the kept list and rebuild the whole layout from it;
        // for example, 20 kept items plus 20 new ones give a layout built from 40.
        if (WeShopPersonalCenterView.getPage(this.parent.view) > 1) {
            WeShopPersonalCenterView.getItems(this.parent.view).addAll(this.result.items);
            WeShopPersonalCenterView.setLayout(this.parent.view, WeShopPersonalCenterView.buildLayout(this.parent.view, WeShopPersonalCenterView.getItems(this.parent.view)));
            WeShopPersonalCenterView.getAdapter(this.parent.view).items = WeShopPersonalCenterView.getItemLayout(this.parent.view);
            WeShopPersonalCenterView.getAdapter(this.parent.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.showItems(this.parent.view, this.result.items);
            // The ready flag is cleared here, so the page 1 rebuild happens once until something
            // sets the flag again.
            if ((WeShopPersonalCenterView.isReady(this.parent.view)) && (WeShopPersonalCenterView.getAdapter(this.parent.view) != null)) {
                WeShopPersonalCenterView.setReady(this.parent.view, false);
                WeShopPersonalCenterView.setLayout(this.parent.view, WeShopPersonalCenterView.buildLayout(this.parent.view, this.result.items));
                WeShopPersonalCenterView.getAdapter(this.parent.view).items = WeShopPersonalCenterView.getItemLayout(this.parent.view);
                WeShopPersonalCenterView.getAdapter(this.parent.view).notifyDataSetChanged();
            }
        }
        // The check counts the view's kept items rather than this result's items.
        if (WeShopPersonalCenterView.getItems(this.parent.view).size() > 0) {
            WeShopPersonalCenterView.getListFooter(this.parent.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(View.GONE);
            return;
        }
        WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(View.VISIBLE);
        WeShopPersonalCenterView.getListFooter(this.parent.view).setVisibility(View.GONE);
    }
}
