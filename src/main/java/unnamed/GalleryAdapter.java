/*
 * Adapter that feeds the gallery view's item list into a gallery widget and builds one of two row
 * layouts per item. Items whose style has type 1 get a banner row with image, title, price and a
 * struck-through original price. Every other item, including one with no style, gets an image row
 * with a title and subtitle. Each layout keeps its own holder in the row's tag, so a recycled row
 * is reused only when its tag matches the layout needed. Sizes come from the view's cell width and
 * height, and images go through the activity's image loader.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListGalleryView;

import java.util.ArrayList;

//  大图轮播列表适配器
//
public final class GalleryAdapter  extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Package-visible so ListRefreshTask can assign the view's list and call notifyDataSetChanged;
     * getCount, getItem and getView all read from it.
     */
    ArrayList items;
    private CListGalleryView view;
    private BaseActivity activity;

    /**
     * Takes the item list from the view once; later pages reach this adapter only when
     * ListRefreshTask reassigns items.
     */
    GalleryAdapter( CListGalleryView listgalleryview, BaseActivity baseactivity ) {
        view	= listgalleryview;
        items	= CListGalleryView.getListItems(listgalleryview);

        activity = baseactivity;

        inflater = (LayoutInflater)baseactivity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem( int i ) {
        return items.get(i);
    }

    public final long getItemId( int i ) {
        return i;
    }

	// 按项目样式创建或复用视图
	//
    public final View getView( int position, View convertView, ViewGroup parent ) {
		ListItem listitem = ((ListItem)items.get(position));

		// Stays false for a null style, for type 0, and for any type other than 1, which sends the
		// item down the image-row path below.
		boolean bannerShown = false;
		if( !( listitem.style == null ) && !( listitem.style.type == 0 ))
		switch( listitem.style.type )
		{	case 1: // 1 - 轮播 Banner
				BannerViewHolder bannerViewHolder = null;
				// A recycled row that holds an image-row holder is not reused here; a new banner
				// row is inflated instead.
				if( convertView != null && convertView.getTag() instanceof BannerViewHolder )
					bannerViewHolder = ( BannerViewHolder)convertView.getTag();

				// 如果没有找到，它去创造一个新的视图
				if( bannerViewHolder == null ) {
					bannerViewHolder = new BannerViewHolder( this );
					convertView = inflater.inflate( R.layout.gallery_banner_item, null );
					bannerViewHolder.image			= (ImageView) convertView.findViewById(R.id.image_0103);
					bannerViewHolder.title			= (TextView)  convertView.findViewById(R.id.title_00d0);
					bannerViewHolder.price			= (TextView)  convertView.findViewById(R.id.price_0071);
					bannerViewHolder.originalPrice	= (TextView)  convertView.findViewById(R.id.originalPrice);
					// The title is capped at three fifths of the screen width. Multiplication runs
					// first, so a 720 px screen gives 720*3/5 = 432 px.
					bannerViewHolder.title.getLayoutParams().width = activity.screenWidth*3/5;

					convertView.setTag( bannerViewHolder );
				}

				// 绘制小图
				if(!listitem.style.product.imageUrl.equals(""))
				{
					bannerViewHolder.image.setVisibility(View.VISIBLE);
					// The banner image is a square with the cell width on both sides; 0 is passed
					// as the height to buildImageUrl and to the loader.
					bannerViewHolder.image.getLayoutParams().width = CListGalleryView.getCellWidth(view);
					bannerViewHolder.image.getLayoutParams().height = CListGalleryView.getCellWidth(view);
					activity.imageLoader.display(
						activity,
						ApiClient.buildImageUrl( activity, listitem.style.product.imageUrl, CListGalleryView.getCellWidth(view), 0 ),
						bannerViewHolder.image, activity.defaultImage, CListGalleryView.getCellWidth(view), 0,
						null, 0 );
				} else
					bannerViewHolder.image.setVisibility( View.GONE );

				// 绘制项目标题
				if(!listitem.style.product.title.equals(""))
				{
					bannerViewHolder.title.setVisibility(View.VISIBLE);
					bannerViewHolder.title.setText(Html.fromHtml(listitem.style.product.title));
				} else
					bannerViewHolder.title.setVisibility( View.GONE );

				// 绘制项目价格
				if(!listitem.style.product.price.equals("")){
					bannerViewHolder.price.setVisibility(View.VISIBLE);
					// The price format comes from the string resource gallery_price_mode. "0" puts
					// the currency symbol before the raw price, "2" formats the price and appends
					// 円, and any other value formats it and puts the symbol in front.
					if( activity.getString(R.string.gallery_price_mode).equals("0") ) {
						bannerViewHolder.price.setText( activity.getString(R.string.currency_symbol) + listitem.style.product.price );
					}else if( activity.getString(R.string.gallery_price_mode).equals("2") ){
						String temp=DensityUtil.formatPrice(listitem.style.product.price)+"円";
						bannerViewHolder.price.setText(temp);
					}else{
						String temp=DensityUtil.formatPrice(listitem.style.product.price);
						bannerViewHolder.price.setText( activity.getString(R.string.currency_symbol) + temp );
					}
				} else {
					bannerViewHolder.price.setVisibility(View.GONE);
				}

				// draw original price
				if( (listitem.style.product.originalPrice.equals("0") || listitem.style.product.originalPrice.equals("")) ) {
					bannerViewHolder.originalPrice.setVisibility(View.GONE);
				} else {
					bannerViewHolder.originalPrice.setVisibility(View.VISIBLE);
					bannerViewHolder.originalPrice.setText( activity.getString(R.string.currency_symbol) + listitem.style.product.originalPrice );
					bannerViewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}

				bannerShown = true;

				break;
		}

		if( bannerShown == false ) {
			// 大图轮播列表项
            ApiClient.log("大图轮播列表 view new");

			ItemViewHolder3 imageHolder	= null;
			// Only a row tagged with an image holder is reused; a banner row or an untagged row is
			// replaced by a fresh inflation.
			if( convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ItemViewHolder3 ) {
				imageHolder = (ItemViewHolder3)convertView.getTag();
			} else {	// 如果没有找到，它去创造一个新的视图
				imageHolder = new ItemViewHolder3(this);
				convertView = inflater.inflate(R.layout.gallery_image_item, null );

				imageHolder.image = ( ImageView )convertView.findViewById( R.id.image_0103 );
				// The minimum size is set once, at inflation, so a recycled row keeps the cell
				// width it had when it was created.
				imageHolder.image.setMinimumHeight( CListGalleryView.getCellWidth(view) );
				imageHolder.image.setMinimumWidth(  CListGalleryView.getCellWidth(view) );
				imageHolder.name = ( TextView )convertView.findViewById( R.id.name );
				imageHolder.subtitle = ( TextView )convertView.findViewById( R.id.subtitle );

				convertView.setTag( imageHolder );
			}

			// 图像加载
			activity.imageLoader.display(
				activity,
				ApiClient.buildImageUrl( activity, listitem.imageUrl, CListGalleryView.getCellWidth(view), CListGalleryView.getCellHeight(view) ),
				imageHolder.image, activity.defaultImage, CListGalleryView.getCellWidth(view), CListGalleryView.getCellHeight(view),
				null, 0 );

			//  设置项目标题
			if( listitem.title.equals("") ) {
				// Hiding the view, rather than leaving it as it is, keeps a recycled row from
				// showing the previous item's title.
				imageHolder.name.setVisibility( View.GONE );
			} else {
				imageHolder.name.setVisibility( View.VISIBLE );
				imageHolder.name.setText( Html.fromHtml(listitem.title) );
			}

			// 设置项目副标题
			if( listitem.subtitle.equals("") ) {
				imageHolder.subtitle.setVisibility(View.GONE);
			} else {
				imageHolder.subtitle.setVisibility(View.VISIBLE);
				imageHolder.subtitle.setText( Html.fromHtml(listitem.subtitle) );
			}
		}

		return convertView;
	}
}
