/*
 * Binds the values under each map's from keys to the views whose ids are in to, in rows inflated
 * from resource.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows of plain texts from maps.
 */
public final class SimpleTextAdapter extends SimpleAdapter {
	public SimpleTextAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
