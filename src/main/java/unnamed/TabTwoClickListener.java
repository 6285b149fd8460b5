/*
 * Click listener that switches the given detail page view to tab 2, ignoring the view that was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class TabTwoClickListener implements View.OnClickListener {

    private WeShopDetailPageView detailView;

    public TabTwoClickListener(WeShopDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onClick(View view) {
        detailView.setTab(2);
    }
}
