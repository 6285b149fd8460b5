/*
 * Runs one picture load as an AsyncTask. doInBackground fetches the bitmap, either a media
 * thumbnail or over HTTP, and stores it in the loader's shared cache under the url. onPostExecute
 * sets it on the view only if the view's drawable is still the CallbackBitmapDrawable tied to this
 * holder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * The load of one ordinary picture. Its view shows the placeholder as a CallbackBitmapDrawable
 * holding this load, and gets the picture only if it still does.
 */
final class ImageHolder extends AsyncTask<Object, Void, Bitmap> {
	private final ImageLoader loader;
	private final String url;
	private final ImageView view;
	private final int sourceType;

	ImageHolder(ImageLoader loader, String url, ImageView view, int sourceType) {
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.sourceType = sourceType;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			// For source types 4 and 5 the url holds a numeric media id; a non-number makes
			// Long.parseLong throw, which ends in the catch below.
			Bitmap bitmap = this.sourceType == 4 || this.sourceType == 5 ? MediaStore.Images.Thumbnails.getThumbnail(
					this.loader.context.getContentResolver(), Long.parseLong(this.url), MediaStore.Images.Thumbnails.MINI_KIND, null)
					: HttpClient.loadBitmap(this.loader.context, this.url);
			// The cache map is shared with ImageLoader.display on the UI thread, so this write
			// locks on it just as display's reads do.
			synchronized (this.loader.cache) {
				this.loader.cache.put(this.url, bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			// Any failure is logged and yields null, which onPostExecute ignores, so the
			// placeholder stays.
			ApiClient.log("image " + this.url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		Drawable shown = this.view.getDrawable();
		// If display has since given the view another load or a cached picture, the drawable no
		// longer refers to this holder and the result is dropped, so a reused view never shows a
		// stale picture.
		if (bitmap != null && shown instanceof CallbackBitmapDrawable && ((CallbackBitmapDrawable) shown).getHolder() == this) {
			this.view.setImageBitmap(bitmap);
		}
	}
}
