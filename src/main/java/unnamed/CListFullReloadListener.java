/*
 * Reload tap handler for a CListFullView: clears its reset flag, hides the reload and more views
 * and shows load_more, all found under the tapped view, then runs beforeReload and restarts the
 * view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListFullView;

final class CListFullReloadListener implements View.OnClickListener {

    CListFullReloadListener(CListFullViewHolder holder) {
        owner = holder;
    }

    @Override
    public final void onClick(View view) {
        CListFullView.setResetList(owner.fullView, false);
        view.findViewById(R.id.cl_full_reload).setVisibility(View.GONE);
        view.findViewById(R.id.layout_more).setVisibility(View.GONE);
        view.findViewById(R.id.load_more).setVisibility(View.VISIBLE);

        CListFullView.beforeReload(owner.fullView);
        new Thread(CListFullView.getLoadRunnable(owner.fullView)).start();
    }

    private CListFullViewHolder owner;
}
