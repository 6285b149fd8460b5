/*
 * Fetches the bitmap at url on a background thread, then sets it as the view's background on the
 * UI thread. A failed load is logged and leaves the background unchanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a page's background picture and puts it behind the view.
 */
public final class BackgroundImageTask extends AsyncTask<Object, Void, Bitmap> {
	private final Activity activity;
	private final View view;
	private final String url;

	public BackgroundImageTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			return HttpClient.loadBitmap(this.activity, this.url);
		} catch (Exception e) {
			ApiClient.log("background " + this.url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			this.view.setBackground(new BitmapDrawable(this.activity.getResources(), bitmap));
		}
	}
}
