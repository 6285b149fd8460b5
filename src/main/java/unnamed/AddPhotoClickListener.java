/*
 * Opens BaseActivity for the album action when the add-photo cell is tapped. It passes the first
 * cover info, the action item and the photos already selected, and asks for a result with request
 * code 60234, the same code ListLoadTask2 uses in mode 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopEvaluationView;

final class AddPhotoClickListener implements View.OnClickListener {
  private WeShopEvaluationAdapter adapter;

  AddPhotoClickListener(WeShopEvaluationAdapter evaluationAdapter) {
    adapter = evaluationAdapter;
  }

  public final void onClick(View v) {
    Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.view), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = ActionDispatcher.TYPE_ALBUM;
    // get(0) needs at least one cover info; an empty list throws here.
    intent.putExtra("CoverInfo", WeShopEvaluationView.getCoverInfos(adapter.view).get(0));
    intent.putExtra("ActionItem", actionItem);
    intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.view));
    WeShopEvaluationView.getActivity(adapter.view).startActivityForResult(intent, 60234);
  }
}
