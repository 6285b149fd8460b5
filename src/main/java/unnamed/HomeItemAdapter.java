package unnamed;

import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

import cn.zhui.client2639403.main;

/**
 * The home groups in the grid or list: text as usual, icons loaded from their URLs.
 */
public final class HomeItemAdapter extends SimpleAdapter {
	private final main activity;

	public HomeItemAdapter(main activity, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(activity, data, resource, from, to);
		this.activity = activity;
	}

	@Override
	public void setViewImage(ImageView view, String url) {
		// An empty url loads nothing and leaves the view as it is. Any other value is loaded
		// through the activity's image loader, in place of SimpleAdapter's own image handling.
		if (url.length() > 0) {
			this.activity.imageLoader.display(this.activity, url, view, null, 0, 0, null, 0);
		}
	}
}
