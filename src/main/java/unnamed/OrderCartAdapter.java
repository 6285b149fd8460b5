package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart adapter with two row kinds: editable entry rows for items with a name, and summary rows for
 * the rest.
 */
public final class OrderCartAdapter extends BaseAdapter
{
  private BaseActivity activity;
  final WeShopOrderCartView cartView;
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  /**
   * -1 means no row's quantity field should take focus.
   */
  int selectedPosition = -1;

  public OrderCartAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity)
  {
    this.cartView = cartView;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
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
    CartViewHolder holder;
    View view;
    // rows with a name use the editable entry layout, the others the item layout
    if (convertView == null)
    {
      // equals here is the adapter's own Object.equals, so for a String name it is never true and
      // only the null check matters.
      if ((((CartItem)this.items.get(position)).name != null) && (!equals(((CartItem)this.items.get(position)).name)))
      {
        holder = new CartViewHolder(this.cartView);
        view = this.inflater.inflate(2130903188, null);
        holder.nameView = ((TextView)view.findViewById(2131296889));
        holder.priceView = ((TextView)view.findViewById(2131296888));
        holder.quantityEdit = ((EditText)view.findViewById(2131296890));
      }
      else
      {
        holder = new CartViewHolder(this.cartView);
        view = this.inflater.inflate(2130903189, null);
        holder.titleView = ((TextView)view.findViewById(2131296894));
        holder.countView = ((TextView)view.findViewById(2131296874));
        holder.subtitleView = ((TextView)view.findViewById(2131296719));
        holder.amountView = ((TextView)view.findViewById(2131296895));
        view.findViewById(2131296886);
        view.findViewById(2131296887);
        holder.tagView = ((TextView)view.findViewById(2131296892));
        holder.noteView = ((TextView)view.findViewById(2131296893));
        holder.imagesLayout = ((LinearLayout)view.findViewById(2131296896));
      }
      view.setTag(holder);
    }
    else
    {
      holder = (CartViewHolder)convertView.getTag();
      // A recycled view of the wrong kind is replaced by inflating the other layout; its tag tells
      // the kinds apart by which fields are set.
      if ((((CartItem)this.items.get(position)).name != null) && (holder.nameView == null))
      {
        holder = new CartViewHolder(this.cartView);
        view = this.inflater.inflate(2130903188, null);
        holder.nameView = ((TextView)view.findViewById(2131296889));
        holder.priceView = ((TextView)view.findViewById(2131296888));
        holder.quantityEdit = ((EditText)view.findViewById(2131296890));
        view.setTag(holder);
      }
      else if ((((CartItem)this.items.get(position)).name == null) && (holder.titleView == null))
      {
        holder = new CartViewHolder(this.cartView);
        view = this.inflater.inflate(2130903189, null);
        holder.titleView = ((TextView)view.findViewById(2131296894));
        holder.countView = ((TextView)view.findViewById(2131296874));
        holder.subtitleView = ((TextView)view.findViewById(2131296719));
        holder.amountView = ((TextView)view.findViewById(2131296895));
        view.findViewById(2131296886);
        view.findViewById(2131296887);
        holder.tagView = ((TextView)view.findViewById(2131296892));
        holder.noteView = ((TextView)view.findViewById(2131296893));
        holder.imagesLayout = ((LinearLayout)view.findViewById(2131296896));
        view.setTag(holder);
      }
      else
      {
        view = convertView;
      }
    }
    CartItem item = (CartItem)this.items.get(position);
    if ((((CartItem)this.items.get(position)).name != null) && (!equals(((CartItem)this.items.get(position)).name)))
    {
      holder.nameView.setText(item.name);
      holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[] { Double.valueOf(item.price) }));
      // A recycled field drops the watcher of the item that it showed before, so that it updates
      // only its own item's entries.
      holder.quantityEdit.setOnTouchListener(new CartTouchListener(this, position));
      holder.quantityEdit.removeTextChangedListener(holder.quantityWatcher);
      holder.quantityWatcher = new CartTextWatcher(this, item);
      holder.quantityEdit.addTextChangedListener(holder.quantityWatcher);
      // Focus is cleared and only restored on the row last touched, so rebinding does not move
      // focus to another row.
      holder.quantityEdit.clearFocus();
      if ((this.selectedPosition != -1) && (this.selectedPosition == position))
        holder.quantityEdit.requestFocus();
    }
    else
    {
      holder.titleView.setText(item.title);
      // The count is followed by a localized unit string and two spaces.
      holder.countView.setText(item.count + this.activity.getResources().getString(2131165206) + "  ");
      holder.subtitleView.setText(item.subtitle);
      holder.amountView.setText(item.total.format());
      if (item.hasImages)
      {
        holder.imagesLayout.setVisibility(0);
        // Images come from the view's groups keyed by the item's group id.
        this.cartView.fillImages((List)this.cartView.imageGroups.get(Integer.valueOf(item.groupId)), holder.imagesLayout);
      }
      else
      {
        holder.imagesLayout.setVisibility(8);
      }
      // A type of 0 hides the note; any other value shows it.
      if (item.noteType == 0)
      {
        holder.noteView.setVisibility(8);
      }
      else
      {
        holder.noteView.setVisibility(0);
        holder.noteView.setText(item.note);
      }
      // Likewise, a tag type of 0 hides the tag.
      if (item.tagType == 0)
      {
        holder.tagView.setVisibility(8);
      }
      else
      {
        holder.tagView.setVisibility(0);
        holder.tagView.setText(item.tag);
      }
    }
    return view;
  }
}
