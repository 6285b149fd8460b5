/*
 * Supplies the option grid of the image viewer from a list of ActionItems, one cell per item. Each
 * cell reuses a recycled view tagged with an ItemViewHolder when it can, and otherwise inflates
 * imggriditem. The item's actionId picks the cell: 100 shows the large icon and timeline label and
 * opens main on click, and 105 shows the zoom icon and download label and starts a download.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.ImageViewerActivity;
import cn.zhui.client2639403.R;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter
{
    final ImageViewerActivity activity;
    private ArrayList items;
    Context context;
    private LayoutInflater inflater;
    
    public ImageGridAdapter(ImageViewerActivity activity,Context context,ArrayList items)
    {
        this.activity=activity;
        this.context=context;
        this.items=items;
        
        this.inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ItemViewHolder holder;
        // A recycled view is used only when its tag is an ItemViewHolder; a view with another tag
        // or no tag is replaced by a fresh one.
        if (convertView == null || convertView.getTag()==null || !(convertView.getTag() instanceof ItemViewHolder))
        {
            holder=new ItemViewHolder(this);
            // The layout is inflated with a null parent, so layout parameters from its root
            // element are not applied.
            convertView = this.inflater.inflate(R.layout.imggriditem, null);
            holder.icon=(ImageView)convertView.findViewById(R.id.icon);
            holder.label=(TextView)convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        }
        else
        {
            holder=(ItemViewHolder)convertView.getTag();
        }

        ActionItem i=(ActionItem) this.items.get(position);
        switch (i.actionId)
        {
            case 100:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.iconlarge));
                holder.label.setText(this.activity.getResources().getString(R.string.viewtimeline));
                convertView.setOnClickListener(new OpenMainClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.zoomin));
                holder.label.setText(this.activity.getResources().getString(R.string.viewimgdownload));
                convertView.setOnClickListener(new DownloadItemClickListener(this));
                break;
            // Other ids keep whatever image, label and click listener a recycled view already had.
            default:
                break;
        }
        return convertView;
    }
}
