/*
 * Click listener that switches the given detail page view to tab 1, ignoring the view that was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class TabOneClickListener implements View.OnClickListener {

    private WeShopDetailPageView detailView;

    public TabOneClickListener(WeShopDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onClick(View view) {
        detailView.setTab(1);
    }
}
