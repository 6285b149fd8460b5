/*
 * Opens ImageViewDialogActivity when an item's image is tapped, passing that ActionData's sourceId
 * as the "SourceID" extra and starting it from the ActionView's host activity. The item is fixed
 * at construction, so each image needs its own listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.ImageViewDialogActivity;
import cn.zhui.client2639403.view.ActionView;

public final class ActionViewImageClickListener implements View.OnClickListener {

    public ActionViewImageClickListener(ActionView actionview, ActionData actionData) {
        actionView = actionview;
        this.item = actionData;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }

    private ActionData item;
    private ActionView actionView;
}
