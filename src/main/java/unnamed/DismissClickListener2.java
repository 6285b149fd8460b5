/*
 * Button handler that only dismisses the clicked dialog; it does not keep the list view passed to
 * the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopCommentListView;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public DismissClickListener2(WeShopCommentListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
