/*
 * Grid adapter that shows two products per row. Each list item is a ProductPair, with its first
 * product in the left cell and its second in the right. Each cell gets a square image sized from
 * the view's content width, a title, a price text and a listener that dispatches the product's
 * action. Rows are recycled with a ProductGridHolder kept as the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class ProductGridAdapter extends BaseAdapter
{
    final WeShopPersonalCenterView view;
    /**
     * The constructor replaces this with the caller's list, kept by reference; getCount and
     * getView read whatever it holds.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public ProductGridAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items)
    {
        this.view = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ProductGridHolder holder;
        ItemInfo leftInfo = ((ProductPair)this.items.get(position)).first;
        ItemInfo rightInfo = ((ProductPair)this.items.get(position)).second;
        // The holder is filled only on inflation. Every row of this adapter uses the same layout,
        // so a recycled row's tag always holds a ProductGridHolder.
        if (convertView == null)
        {
            holder = new ProductGridHolder(this.view);
            convertView = this.inflater.inflate(R.layout.product_grid_row, null);
            holder.leftContainer = ((LinearLayout)convertView.findViewById(R.id.leftContainer));
            holder.leftImage = ((ImageView)convertView.findViewById(R.id.leftImage));
            holder.leftTitle = ((TextView)convertView.findViewById(R.id.leftTitle));
            holder.leftPrice = ((TextView)convertView.findViewById(R.id.leftPrice));
            holder.rightContainer = ((LinearLayout)convertView.findViewById(R.id.rightContainer));
            holder.rightImage = ((ImageView)convertView.findViewById(R.id.rightImage));
            holder.rightTitle = ((TextView)convertView.findViewById(R.id.rightTitle));
            holder.rightPrice = ((TextView)convertView.findViewById(R.id.rightPrice));
            convertView.setTag(holder);
        }
        else
        {
            holder = (ProductGridHolder)convertView.getTag();
        }
        // A pair with no left product yields a null row; the right product is read only when a
        // left one exists.
        if (leftInfo == null)
            convertView = null;
        else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.leftImage.getLayoutParams();
            // The cell size is half of the content width minus the pixel value of 15 dp. It serves
            // as the image height, the request width and both target sizes, so images are square.
            // With a width of 720 and a 15 dp value of 30, that is (720 - 30) / 2 = 345.
            layoutParams.height = ((WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2);
            holder.leftImage.setLayoutParams(layoutParams);
            // Only each product's first image is shown, so its image list needs at least one
            // entry.
            this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, leftInfo.images.get(0), (WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2), holder.leftImage, (WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
            holder.leftTitle.setText(leftInfo.title);
            holder.leftPrice.setText(leftInfo.price.getDisplayText());
            // Listeners are set on every bind so a recycled row opens the products it now shows.
            holder.leftContainer.setOnClickListener(new ProductGridLeftClickListener(this, leftInfo));
            if (rightInfo == null){
                // INVISIBLE keeps the right cell's space in the layout, unlike GONE. A full pair
                // sets it VISIBLE again, which a row recycled from a single-product pair needs.
                holder.rightContainer.setVisibility(View.INVISIBLE);
            }
            else {
                holder.rightContainer.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.rightImage.getLayoutParams();
                params.height = (( WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2);
                holder.rightImage.setLayoutParams(params);
                this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, rightInfo.images.get(0), (WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2), holder.rightImage, (WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
                holder.rightTitle.setText(rightInfo.title);
                holder.rightPrice.setText(rightInfo.price.getDisplayText());
                holder.rightContainer.setOnClickListener(new ProductGridRightClickListener(this, rightInfo));
            }
        }
        return convertView;
    }
}
