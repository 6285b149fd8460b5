/*
 * Supplies the menu grid's cells from a list of action items, one menu_cell view per position, and
 * reuses a recycled view when its tag is a RowHolder. Each cell gets the item title and an icon
 * whose URL has its 32x32 size replaced by one that fits the screen density. Outside layout type
 * 26, the last position becomes an options cell that opens the option list, and the other cells
 * dispatch their item. In layout 26 every cell dispatches through ItemActionListener and may show
 * the unread-message badge.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
  final main owner;
  private ArrayList items;
  Context context;
  private LayoutInflater inflater;

  public ItemAdapter(main owner, Context context, ArrayList items)
  {
    this.owner = owner;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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

  public final View getView(int position, View view, ViewGroup parent)
  {
    ActionItem actionItem = (ActionItem)this.items.get(position);
    RowHolder holder;
    // A view without a RowHolder tag is inflated fresh instead of reused, so views built for
    // another layout are never bound here.
    if ((view == null) || (view.getTag() == null) || (!(view.getTag() instanceof RowHolder)))
    {
      holder = new RowHolder(this);
      view = this.inflater.inflate(R.layout.menu_cell, null);
      view.findViewById(R.id.menuCellBack);
      holder.icon = ((ImageView)view.findViewById(R.id.icon));
      holder.title = ((TextView)view.findViewById(R.id.title));
      holder.badge = ((TextView)view.findViewById(R.id.badge));
      view.setTag(holder);
    }
    else
    {
      holder = (RowHolder)view.getTag();
    }
    DisplayMetrics metrics = new DisplayMetrics();
    this.owner.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // pick the icon size that matches the screen density
    String iconUrl = actionItem.iconUrl;
    // At density 1.5 a URL containing 32x32 is rewritten to 96x96. Densities not listed, such as
    // 3.0, fall back to 64x64, and a URL without 32x32 is left unchanged.
    if (metrics.density == 0.75D)
      iconUrl = iconUrl.replace("32x32", "48x48");
    else if (metrics.density == 1.0D)
      iconUrl = iconUrl.replace("32x32", "64x64");
    else if (metrics.density == 1.5D)
      iconUrl = iconUrl.replace("32x32", "96x96");
    else if (metrics.density == 2.0D)
      iconUrl = iconUrl.replace("32x32", "128x128");
    else
      iconUrl = iconUrl.replace("32x32", "64x64");
    holder.title.setText(actionItem.title);
    if (MyApplication.layoutType != 26)
    {
      // The last position is replaced by the options cell, so the list's final item is never shown
      // as itself: with 5 items, positions 0 to 3 show items and position 4 shows options.
      if (position != -1 + this.items.size())
      {
        String imageUrl = ApiClient.buildImageUrl(this.context, iconUrl, 0, 0);
        this.owner.imageLoader.display(this.context, imageUrl, holder.icon, null, 0, 0, null, 0);
        view.setOnClickListener(new ShareOpenListener(this, actionItem));
      }
      else
      {
        // the last cell opens the option list
        holder.icon.setImageResource(R.drawable.options_icon);
        // This overrides the item title set above, so the options cell carries the options label
        // instead.
        holder.title.setText(this.owner.getResources().getString(R.string.options_label));
        view.setOnClickListener(new OptionListOpenListener(this));
      }
    }
    else
    {
      String imageUrl = ApiClient.buildImageUrl(this.context, iconUrl, 0, 0);
      this.owner.imageLoader.display(this.context, imageUrl, holder.icon, null, 0, 0, null, 0);
      // The badge shows only when badges are enabled, the item is type 250 and the global message
      // count is positive. Otherwise it is hidden, which also clears a badge left on a reused
      // view.
      if ((main.isBadgeEnabled(this.owner)) && (actionItem.type == 250) && (MyApplication.messageCount > 0))
      {
        String badgeText = "" + MyApplication.messageCount;
        holder.badge.setVisibility(View.VISIBLE);
        holder.badge.setText(badgeText);
      }
      else
      {
        holder.badge.setVisibility(View.GONE);
      }
      view.setOnClickListener(new ItemActionListener(this, actionItem));
    }
    return view;
  }
}
