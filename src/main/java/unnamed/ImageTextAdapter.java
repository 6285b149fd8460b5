/*
 * Shows each ItemEntry as a picture cell with an optional HTML title. The constructor fixes one
 * cell width from the page width and items per row, and one height from the configured ratio.
 * getView applies both sizes to new cells and asks the page layout's image loader for a picture of
 * that size. It reuses views through an ImageTextHolder tag.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageTextAdapter extends BaseAdapter {

	private ModulePageLayout layout;
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	private ModuleConfig config;
	private int width;
	private int height;
	private int type = 0;

	public ImageTextAdapter(ModulePageLayout layout, Context context, ArrayList items, int type, ModuleConfig config) {
		super();
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// Zero or negative perRow means a single cell spans the page; width 720 with perRow 3
		// gives 240 per cell.
		if(this.config.perRow > 0) {
			this.width = ModulePageLayout.getWidth(this.layout) / this.config.perRow;
		} else {
			this.width = ModulePageLayout.getWidth(this.layout);
		}
		
		// Ratio codes 0 and 5 share one height, and unknown codes fall back to 4:3.
		switch(this.config.ratio) {
		case 0:
		case 5:
			// Golden-ratio height: a width of 240 gives 240000 / 1618 = 148 after integer
			// division.
			this.height = 1000 * this.width / 1618;
			break;
		case 1:
			this.height = this.width;
			break;
		case 2:
			this.height = 3 * this.width / 4;
			break;
		case 3:
			this.height = this.width / 2;
			break;
		case 4:
			this.height = 9 * this.width / 16;
			break;
		case 6:
			this.height = this.width / 6;
			break;
		case 7:
			this.height = this.width / 3;
			break;
		default:
			this.height = 3 * this.width / 4;
			break;
		}
		
		this.type = type;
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

	public final int getColumnWidth() {
		return this.width;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageTextHolder holder;
		View view;
		ItemEntry item = (ItemEntry) this.items.get(position);
		
		// Sizes and text visibility are applied only when a cell is inflated. A recycled cell
		// keeps them, which holds because width, height, type and config are set only in the
		// constructor.
		if (convertView == null) {
			holder = new ImageTextHolder();
			view = this.inflater.inflate(R.layout.image_text_item, null);
			holder.image = (ImageView) view.findViewById(R.id.image);
			holder.image.getLayoutParams().width = this.width;
			holder.image.getLayoutParams().height = this.height;
			
			holder.text = (TextView) view.findViewById(R.id.text);
			// Type 2 never shows text, and types 0, 1 and 3 show it unless hideText is set. Any
			// other type keeps the visibility as inflated.
			switch(this.type) {
			case 0:
			case 1:
			case 3:
				if(!this.config.hideText) {
					holder.text.setVisibility(View.VISIBLE);
					holder.text.getLayoutParams().width = this.width;
				} else {
					holder.text.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.text.setVisibility(View.GONE);
				break;
			}
			
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ImageTextHolder) convertView.getTag();
		}
		
		// setup image
		String imageUrl = "";
		// A type-2 item with an action item and no URL of its own takes the thumbnail's URL if a
		// thumbnail exists, or else the action item's URL. Every other item uses its own URL.
		if(item.info.type == 2 && item.info.actionItem != null && item.imageUrl.equals("")) {
			if(item.info.actionItem.thumb != null) {
				if(!item.info.actionItem.thumb.imageUrl.equals("")) {
					imageUrl = item.info.actionItem.thumb.imageUrl;
				}
			} else {
				if(!item.info.actionItem.imageUrl.equals("")) {
					imageUrl = item.info.actionItem.imageUrl;
				}
			}
		} else {
			imageUrl = item.imageUrl;
		}
		// With no URL a recycled view's picture is cleared.
		if(!imageUrl.equals("")) {
			ModulePageLayout.getImageLoader(this.layout).display(this.context, ApiClient.buildImageUrl(this.context, imageUrl, this.width, this.height), holder.image, ModulePageLayout.getImageOptions(this.layout), this.width, this.height, null, 0);
		} else {
			holder.image.setImageDrawable(null);
		}
		
		// setup text
		if((this.type <= 1 || this.type == 3) && !this.config.hideText) {
			// Reached only for types 0, 1 and 3 with hideText off; an empty title hides the view
			// so a recycled cell drops its old title.
			if(!item.title.equals("")) {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(Html.fromHtml(item.title));
			} else {
				holder.text.setVisibility(View.GONE);
			}
		}
		
		return view;
	}

}
