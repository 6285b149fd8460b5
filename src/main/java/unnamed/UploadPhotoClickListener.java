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

  UploadPhotoClickListener(WeShopEvaluationAdapter evaluationAdapter, int position) {
    adapter = evaluationAdapter;
    this.position = position;
  }

  public final void onClick(View v) {
    PhotoUploadTask uploadTask = new PhotoUploadTask(adapter.view, position);
    // Each click builds a new pool that keeps no idle thread; with an unbounded queue the maximum
    // of 100 is never reached.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      uploadTask.executeOnExecutor(new ThreadPoolExecutor(0, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
    } else {
      // Before API 11 the plain execute path is used.
      uploadTask.execute();
    }
  }
}
