/*
 * Fills an ActionView once its target is loaded, then marks the view loaded and replays an
 * activity result that arrived while loading. A target with sourceId 0 gets one data view per
 * sub-item plus a top-right row with one button per action item; any other target gets a single
 * target view. All state is read and written on the ActionView through its static accessors.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.ActionView;

public final class ActionViewBuildRunnable implements Runnable {

    public ActionViewBuildRunnable(ActionView actionview) {
        actionView = actionview;
    }
    
    @Override
    public final void run() {

        int i;
        // sourceId 0 selects the list form; any other value takes the single-view branch.
        if (ActionView.getTarget(actionView).sourceId == 0) {
            int size = ActionView.getTarget(actionView).subItems.size();
            for (int j = 0; j < size; j++) {
                // A failing sub-item is skipped silently so the rest are still added; j is passed
                // as its position.
                try {
                    ActionView.addDataView(actionView, ActionView.getContainer(actionView), ActionView.getTarget(actionView).subItems.get(j), j);
                } catch (Exception e) {

                }

            }

            ActionView.finishDataViews(actionView);
            LinearLayout linearlayout = new LinearLayout(ActionView.getActivity(actionView));
            linearlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            linearlayout.setOrientation(LinearLayout.HORIZONTAL);
            // The buttons sit at the top right.
            linearlayout.setGravity(Gravity.TOP | Gravity.RIGHT);
            if (ActionView.getTarget(actionView).items != null && ActionView.getTarget(actionView).items.size() > 0) {
                for (i = 0; i < ActionView.getTarget(actionView).items.size(); i++) {
                    Button button = new Button(ActionView.getActivity(actionView));
                    button.setBackgroundResource(R.drawable.btn_bgdown);
                    button.setTextColor(actionView.getResources().getColor(R.color.font_blue));
                    button.setText(ActionView.getTarget(actionView).items.get(i).title);
                    button.setTextSize(20F);
                    button.setPadding(60, 15, 60, 15);
                    // Each button's listener holds its own action item plus the shared sub-item
                    // list.
                    button.setOnClickListener(new ActionItemClickListener(this, ActionView.getTarget(actionView).items.get(i), ActionView.getTarget(actionView).subItems));
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    buttonParams.setMargins(0, 20, 8, 0);
                    linearlayout.addView(button, buttonParams);
                    // The same row is re-added on every pass; removing it first avoids adding a
                    // view that already has a parent, so it ends up in the container once.
                    ActionView.getContainer(actionView).removeView(linearlayout);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ActionView.getContainer(actionView).addView(linearlayout, rowParams);
                }

            }
        } else {
            ActionView.addTargetView(actionView, ActionView.getContainer(actionView), ActionView.getTarget(actionView));
        }

        ActionView.getActivity(actionView).onActionLoaded(ActionView.getTarget(actionView).actionId, null);

        // A result held while loading is replayed only now that content exists, and the pending
        // flag is cleared so it runs once.
        ActionView.setLoaded(actionView, true);
        if (ActionView.hasPendingResult(actionView)) {
            actionView.handleActivityResult(ActionView.getPendingRequestCode(actionView), ActionView.getPendingResultCode(actionView), ActionView.getPendingData(actionView));
            ActionView.setPendingResult(actionView, false);
        }
    }

    final ActionView actionView;
}
