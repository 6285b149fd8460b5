/*
 * Checks ImageLoader. A round avatar loads, is cached in a file named from DensityUtil.hash of its
 * URL, and is scaled to 64 pixels wide. A reused row view ends up with the picture last asked for,
 * even when an earlier load finishes afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2639403.component.RoundImageView;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest extends ServerTestBase {
	@Test
	public void roundPictureLoadsThroughTheFileCache() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageLoader loader = new ImageLoader(activity);
		RoundImageView avatar = new RoundImageView(activity);
		String url = "http://apiimg.imagehost.example/avatar/alice.png";
		loader.display(activity, url, avatar, null, 64, 64, null, 0);
		waitFor(() -> avatar.getDrawable() != null);
		assertNotNull(activity.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hash(url)));
		assertEquals(64, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());

	}

	@Test
	public void rowPicturesLoadAndAReusedRowNeverShowsItsFormerPictureLate() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageLoader loader = new ImageLoader(activity);
		ImageView row = new ImageView(activity);
		String first = "http://apiimg.imagehost.example/goods/1.png";
		loader.display(activity, first, row, 0, 0, null, 0);
		// While loading, the view holds a CallbackBitmapDrawable placeholder. Its replacement
		// means the load finished and the memory cache holds the bitmap.
		waitFor(() -> !(row.getDrawable() instanceof CallbackBitmapDrawable));
		assertEquals(loader.cache.get(first), ((BitmapDrawable) row.getDrawable()).getBitmap());

		// The row is reused for another picture and then again for the first, which is at hand.
		loader.display(activity, "http://apiimg.imagehost.example/goods/2.png", row, 0, 0, null, 0);
		// The placeholder's holder is the task for the second picture. Asking again for the cached
		// first picture replaces it, and after that task finishes the row still shows the first
		// bitmap.
		ImageHolder late = ((CallbackBitmapDrawable) row.getDrawable()).getHolder();
		loader.display(activity, first, row, 0, 0, null, 0);
		waitFor(() -> late.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals(loader.cache.get(first), ((BitmapDrawable) row.getDrawable()).getBitmap());
	}
}
