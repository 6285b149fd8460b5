package unnamed;

import android.os.Build;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Retries the upload of the photo at one adapter position.
 */
final class UploadPhotoClickListener implements View.OnClickListener {
  private int position;
  private WeShopEvaluationAdapter adapter;

  UploadPhotoClickListener(WeShopEvaluationAdapter paramWeShopEvaluationAdapter, int paramInt) {
    adapter = paramWeShopEvaluationAdapter;
    position = paramInt;
  }

  public final void onClick(View paramView) {
    PhotoUploadTask localPhotoUploadTask = new PhotoUploadTask(adapter.view, position);
    int i = Build.VERSION.SDK_INT;
    // Each click builds a new pool that keeps no idle thread; with an unbounded queue the maximum
    // of 100 is never reached.
    if (i >= 11) {
      Void[] arrayOfVoid = new Void[0];
      localPhotoUploadTask.executeOnExecutor(new ThreadPoolExecutor(0, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()), arrayOfVoid);
    } else {
      // Before API 11 the plain execute path is used.
      localPhotoUploadTask.execute(new Void[0]);
    }
  }
}
