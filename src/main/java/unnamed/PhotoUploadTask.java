/*
 * Uploads one evaluation item's photo as a JPEG file part and tracks it through the item's
 * progress and failed fields. The constructor resets both fields and refreshes the adapter. The
 * background step passes the handler, adapter and item to HttpClient.uploadFiles. On success the
 * UploadResult is added to the view's list and progress becomes 100. If an exception is thrown,
 * UploadFailedRunnable is posted instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask {

  private UploadResult result;
  /**
   * Package-visible so UploadFailedRunnable can find the item to mark.
   */
  int position;

  final WeShopEvaluationView  view;

  /**
   * The params are ignored.
   */
  protected final Object doInBackground(Object[] params) {
    return uploadPhoto();
  }

  protected final void onPostExecute(Object obj) {
    UploadResult uploadResult = (UploadResult) obj;
    // A failed upload returns null; its posted failure runnable has marked the item.
    if (uploadResult == null)
      return;
    WeShopEvaluationView.getUploadResults(view).add(uploadResult);
    // Progress is set to 100, which hides the mask.
    WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).progress = 100;
    WeShopEvaluationView.getPhotoAdapter(view).notifyDataSetChanged();
  }

  public PhotoUploadTask(WeShopEvaluationView evaluationView, int position) {
    view = evaluationView;
    this.position = position;
    // Clearing failed hides the retry button, and progress 0 makes the adapter draw a full-height
    // mask at 0%.
    WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).failed = 0;
    WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).progress = 0;
    WeShopEvaluationView.getPhotoAdapter(view).notifyDataSetChanged();
  }

  private UploadResult uploadPhoto() {
    try {
      byte[] bytes = null;
      // Only type 1 items are decoded from a local file, whose path the view resolves from
      // imageId.
      if (WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).type == 1) {
        Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(view, WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).imageId));
        bytes = DensityUtil.bitmapToBytes(bitmap, false);
      }

      FilePart filePart = new FilePart("Camera.jpg", bytes, WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).imageId + "", "image/jpeg");
      BaseActivity activity = WeShopEvaluationView.getActivity(view);
      FilePart[] fileParts = new FilePart[1];
      fileParts[0] = filePart;
      Handler handler = WeShopEvaluationView.getUiHandler(view);
      WeShopEvaluationAdapter evaluationAdapter = WeShopEvaluationView.getPhotoAdapter(view);
      EvaluationItem item = WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position);
      String url = "http://www.shopclient.example/api/PicUpload." + UrlConfig.extension;
      String postData = "itemId=0&picType=2" + UrlConfig.getCommonParams(activity);
      result = new UploadResult(HttpClient.uploadFiles(activity, url, postData, fileParts, handler, evaluationAdapter, item));
    } catch (Exception e) {
      e.printStackTrace();
      // result stays null, so onPostExecute returns early, and the posted runnable marks the item
      // failed.
      WeShopEvaluationView.getUiHandler(view).post(new UploadFailedRunnable(this));
    }

    return result;
  }
}
