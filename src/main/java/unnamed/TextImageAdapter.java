/*
 * Shows each ItemEntry as a row with an optional icon, title and subtitle. The constructor turns
 * the configured icon size into a pixel width once. getView reuses rows through a TextImageHolder
 * tag and loads the icon at that width. It hides any part whose value is empty, so recycled rows
 * don't keep stale content.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextImageAdapter extends BaseAdapter {

	private ModulePageLayout layout;
	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	private ModuleConfig config;
	private int width;

	public TextImageAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config) {
		super();
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		
		// Codes 1, 2 and 3 give 32, 64 and 96 dp, and any other code also gives 96 dp, each
		// converted to pixels for the screen density.
		switch(this.config.iconSizeType) {
		case 1:
			this.width = DensityUtil.dipToPx(this.context, 32.0F);
			break;
		case 2:
			this.width = DensityUtil.dipToPx(this.context, 64.0F);
			break;
		case 3:
			this.width = DensityUtil.dipToPx(this.context, 96.0F);
			break;
		default:
			this.width = DensityUtil.dipToPx(this.context, 96.0F);
			break;
		}
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		TextImageHolder holder;
		View view;
		ItemEntry item = (ItemEntry) this.items.get(position);
		
		// A recycled view without a holder tag is handled like a missing one, and a fresh row is
		// inflated.
		if (convertView == null || convertView.getTag() == null) {
			holder = new TextImageHolder();
			view = this.inflater.inflate(R.layout.text_image_item, null);
			holder.text = (TextView) view.findViewById(R.id.text);
			holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
			holder.image = (ImageView) view.findViewById(R.id.image_00fa);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (TextImageHolder) convertView.getTag();
		}
		
		// A non-empty URL makes the icon visible again, since a recycled row may have hidden it;
		// the loader gets a height of 0.
		if(!item.imageUrl.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(this.layout).display(this.context, ApiClient.buildImageUrl(this.context, item.imageUrl, this.width), holder.image, ModulePageLayout.getImageOptions(this.layout), this.width, 0, null, 0);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		
		// Title and subtitle show only when non-null and non-empty, each tinted with its
		// configured color.
		if(item.title != null && !item.title.equals("")) {
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(item.title);
			holder.text.setTextColor(this.config.titleColor);
		} else {
			holder.text.setVisibility(View.GONE);
		}
		
		if(item.subtitle != null && !item.subtitle.equals("")) {
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(item.subtitle);
			holder.subtitle.setTextColor(this.config.subtitleColor);
		} else {
			holder.subtitle.setVisibility(View.GONE);
		}
		
		return view;
	}

}
