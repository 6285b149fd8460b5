package unnamed;

import android.content.Context;

/**
 * A picture load that waits for a free slot, with the parameters its task will run with.
 */
final class PendingLoad {
	final BitmapLoadTask task;
	final Context context;
	final String url;
	final String suffix;
	final int width;
	final int height;
	final int sourceType;

	/**
	 * Holds the load's parameters until a slot frees; the task later runs with exactly these
	 * values.
	 */
	PendingLoad(BitmapLoadTask task, Context context, String url, String suffix, int width, int height, int sourceType) {
		this.task = task;
		this.context = context;
		this.url = url;
		this.suffix = suffix;
		this.width = width;
		this.height = height;
		this.sourceType = sourceType;
	}
}
