package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the pictures of a screen in the background, each URL once, and puts them into their
 * views if the view still waits for that load (ImageHolder). Round pictures (avatars) load through BitmapLoadTask,
 * with its file cache and retries, a few at a time.
 */
public final class ImageLoader {
	final Context context;
	/**
	 * Keyed by URL alone, so one picture serves every size and suffix asked for that URL. Guarded
	 * by its own lock.
	 */
	final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	/** Loads of round pictures that wait until fewer than MAX_RUNNING run. */
	final List<PendingLoad> pending = new ArrayList<PendingLoad>();
	private final List<BitmapLoadTask> running = new ArrayList<BitmapLoadTask>();
	private static final int MAX_RUNNING = 4;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/** Shows the picture at url in the view, with nothing meanwhile. */
	public final void display(Context context, String url, ImageView view, int width, int height, String suffix,
			int sourceType) {
		display(context, url, view, null, width, height, suffix, sourceType);
	}

	/** The load that a round picture waits for, or null. */
	static BitmapLoadTask getLoadTask(RoundImageView view) {
		return view == null ? null : (BitmapLoadTask) view.getTag(R.id.loadTask);
	}

	/**
	 * Shows the picture at url in the view. The size, suffix and source type are those of the
	 * image service (4 and 5: url is the id of a picture of the device's media, shown as its
	 * thumbnail); the placeholder stays until the picture arrives.
	 */
	public final void display(Context context, final String url, final ImageView view, Object placeholder,
			int width, int height, String suffix, final int sourceType) {
		// A cached URL is shown at once, with no task and no placeholder.
		synchronized (this.cache) {
			if (this.cache.containsKey(url)) {
				view.setImageBitmap(this.cache.get(url));
				return;
			}
		}
		if (view instanceof RoundImageView) {
			BitmapLoadTask task = new BitmapLoadTask(this, (RoundImageView) view);
			// Tagged before starting, so getLoadTask finds the load this view waits for.
			view.setTag(R.id.loadTask, task);
			// Finished loads are dropped first, so only live ones count against MAX_RUNNING.
			for (int i = this.running.size() - 1; i >= 0; i--) {
				if (this.running.get(i).getStatus() == AsyncTask.Status.FINISHED) {
					this.running.remove(i);
				}
			}
			if (this.running.size() < MAX_RUNNING) {
				this.running.add(task);
				task.execute(context, url, suffix, width, height, sourceType);
			} else {
				this.pending.add(new PendingLoad(task, context, url, suffix, width, height, sourceType));
			}
			return;
		}
		// Ordinary pictures ignore width, height and suffix, and start at once with no limit on
		// how many run.
		ImageHolder holder = new ImageHolder(this, url, view, sourceType);
		// A placeholder other than a Bitmap is passed as null.
		view.setImageDrawable(new CallbackBitmapDrawable(placeholder instanceof Bitmap ? (Bitmap) placeholder : null, holder));
		holder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
