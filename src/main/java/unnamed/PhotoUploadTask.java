package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopEvaluationView;

/**
 * Uploads one photo and marks its adapter item done on success.
 */
public final class PhotoUploadTask extends AsyncTask {

  private UploadResult result;
  int position;

  final WeShopEvaluationView  view;

  protected final Object doInBackground(Object[] paramVarArgs) {
    return uploadPhoto();
  }

  protected final void onPostExecute(Object paramObject) {
    UploadResult localUploadResult = (UploadResult) paramObject;
    // A failed upload returns null; its posted failure runnable has marked the item.
    if (localUploadResult == null)
      return;
    WeShopEvaluationView.getUploadResults(view).add(localUploadResult);
    // Progress is set to 100, which hides the mask.
    WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).progress = 100;
    WeShopEvaluationView.getPhotoAdapter(view).notifyDataSetChanged();
  }

  /**
   * Runs on the calling thread, so the reset to 0% and cleared failed flag show before the
   * background work starts.
   */
  public PhotoUploadTask(WeShopEvaluationView paramWeShopEvaluationView, int paramInt) {
    view = paramWeShopEvaluationView;
    position = paramInt;
    WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).failed = 0;
    WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).progress = 0;
    WeShopEvaluationView.getPhotoAdapter(view).notifyDataSetChanged();
  }

  private UploadResult uploadPhoto() {
    try {
      byte[] arrayOfByte = null;
      // Only type 1 items read a file; otherwise the part is sent with null bytes.
      if (WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).type == 1) {
        Bitmap localBitmap1 = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(view, WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).imageId));
        arrayOfByte = DensityUtil.bitmapToBytes(localBitmap1, false);
      }

      FilePart localFilePart = new FilePart("Camera.jpg", arrayOfByte, WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position).imageId + "", "image/jpeg");
      BaseActivity localBaseActivity = WeShopEvaluationView.getActivity(view);
      FilePart[] arrayOfFilePart = new FilePart[1];
      arrayOfFilePart[0] = localFilePart;
      Handler localHandler = WeShopEvaluationView.getUiHandler(view);
      WeShopEvaluationAdapter localWeShopEvaluationAdapter = WeShopEvaluationView.getPhotoAdapter(view);
      EvaluationItem localEvaluationItem = WeShopEvaluationView.getPhotoAdapter(view).getEvaluation(position);
      String str1 = "http://www.shopclient.example/api/PicUpload." + UrlConfig.extension;
      String str2 = "itemId=0&picType=2" + UrlConfig.getCommonParams(localBaseActivity);
      // The adapter and item are passed so the upload call can report progress through the
      // handler.
      result = new UploadResult(HttpClient.uploadFiles(localBaseActivity, str1, str2, arrayOfFilePart, localHandler, localWeShopEvaluationAdapter, localEvaluationItem));
    } catch (Exception localException) {
      localException.printStackTrace();
      // Failure is posted to the UI thread because adapter state must change there.
      WeShopEvaluationView.getUiHandler(view).post(new UploadFailedRunnable(this));
    }

    return result;
  }
}
