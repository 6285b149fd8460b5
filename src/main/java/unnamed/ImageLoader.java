package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the pictures of a screen in the background, each URL once, and puts them into their
 * views if the view still shows that URL.
 */
public final class ImageLoader {
	final Context context;
	final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Shows the picture at url in the view. The size, suffix and source type are those of the
	 * image service; the placeholder stays until the picture arrives.
	 */
	public final void display(Context context, final String url, final ImageView view, Object placeholder,
			int width, int height, String suffix, int sourceType) {
		view.setTag(url);
		synchronized (this.cache) {
			if (this.cache.containsKey(url)) {
				view.setImageBitmap(this.cache.get(url));
				return;
			}
		}
		new AsyncTask<Object, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Object... params) {
				try {
					Bitmap bitmap = HttpClient.loadBitmap(ImageLoader.this.context, url);
					synchronized (ImageLoader.this.cache) {
						ImageLoader.this.cache.put(url, bitmap);
					}
					return bitmap;
				} catch (Exception e) {
					ApiClient.log("image " + url + ": " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null && url.equals(view.getTag())) {
					view.setImageBitmap(bitmap);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
