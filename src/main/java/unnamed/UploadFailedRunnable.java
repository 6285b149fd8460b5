/*
 * Posted through the UI handler when PhotoUploadTask throws. It marks the item as failed with
 * progress 0, so its cell shows a full mask at 0% and the retry button.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopEvaluationView;

final class UploadFailedRunnable implements Runnable {
  private PhotoUploadTask task;

  UploadFailedRunnable(PhotoUploadTask uploadTask) {
    task = uploadTask;
  }

  public final void run() {
    WeShopEvaluationView.getPhotoAdapter(task.view).getEvaluation(task.position).progress = 0;
    WeShopEvaluationView.getPhotoAdapter(task.view).getEvaluation(task.position).failed = 1;
    WeShopEvaluationView.getPhotoAdapter(task.view).notifyDataSetChanged();
  }
}
