/*
 * Adapts a list of CartItem objects to rows of two layouts. An item with a non-null name gets an
 * order_cart_item row with a price and an editable quantity field. Any other item gets an
 * order_cart_group row with title, count, subtitle, total, images, note and tag. Quantity edits
 * reach the cart view's entries through CartTextWatcher. CartTouchListener stores the touched row
 * in selectedPosition, so the next bind of that row requests focus.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderCartAdapter extends BaseAdapter
{
  private BaseActivity activity;
  final WeShopOrderCartView cartView;
  /**
   * Replaced by the constructor's list, which the adapter then reads directly.
   */
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  /**
   * A value of -1 means no row is selected; CartTouchListener sets it when a touch is released.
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
      if ((((CartItem)this.items.get(position)).name != null) && (!equals(((CartItem)this.items.get(position)).name)))
      {
        holder = new CartViewHolder(this.cartView);
        view = this.inflater.inflate(R.layout.order_cart_item, null);
        holder.nameView = ((TextView)view.findViewById(R.id.nameView_0279));
        holder.priceView = ((TextView)view.findViewById(R.id.priceView));
        holder.quantityEdit = ((EditText)view.findViewById(R.id.quantityEdit));
      }
      else
      {
        holder = new CartViewHolder(this.cartView);
        view = this.inflater.inflate(R.layout.order_cart_group, null);
        holder.titleView = ((TextView)view.findViewById(R.id.titleView_027e));
        holder.countView = ((TextView)view.findViewById(R.id.countView));
        holder.subtitleView = ((TextView)view.findViewById(R.id.subtitleView));
        holder.amountView = ((TextView)view.findViewById(R.id.amountView));
        view.findViewById(R.id.orderCartLine1);
        view.findViewById(R.id.orderCartLine2);
        holder.tagView = ((TextView)view.findViewById(R.id.tagView));
        holder.noteView = ((TextView)view.findViewById(R.id.noteView));
        holder.imagesLayout = ((LinearLayout)view.findViewById(R.id.imagesLayout));
      }
      view.setTag(holder);
    }
    else
    {
      holder = (CartViewHolder)convertView.getTag();
      // A recycled row of the wrong kind is detected by which holder field is null. An item row
      // always has nameView, and a group row always has titleView; a mismatch inflates a fresh row
      // and holder.
      if ((((CartItem)this.items.get(position)).name != null) && (holder.nameView == null))
      {
        holder = new CartViewHolder(this.cartView);
        view = this.inflater.inflate(R.layout.order_cart_item, null);
        holder.nameView = ((TextView)view.findViewById(R.id.nameView_0279));
        holder.priceView = ((TextView)view.findViewById(R.id.priceView));
        holder.quantityEdit = ((EditText)view.findViewById(R.id.quantityEdit));
        view.setTag(holder);
      }
      else if ((((CartItem)this.items.get(position)).name == null) && (holder.titleView == null))
      {
        holder = new CartViewHolder(this.cartView);
        view = this.inflater.inflate(R.layout.order_cart_group, null);
        holder.titleView = ((TextView)view.findViewById(R.id.titleView_027e));
        holder.countView = ((TextView)view.findViewById(R.id.countView));
        holder.subtitleView = ((TextView)view.findViewById(R.id.subtitleView));
        holder.amountView = ((TextView)view.findViewById(R.id.amountView));
        view.findViewById(R.id.orderCartLine1);
        view.findViewById(R.id.orderCartLine2);
        holder.tagView = ((TextView)view.findViewById(R.id.tagView));
        holder.noteView = ((TextView)view.findViewById(R.id.noteView));
        holder.imagesLayout = ((LinearLayout)view.findViewById(R.id.imagesLayout));
        view.setTag(holder);
      }
      else
      {
        // The kind matches, so the row and its holder are reused as they are.
        view = convertView;
      }
    }
    CartItem item = (CartItem)this.items.get(position);
    // Uses the same test as the layout choice, so the holder fields used below are the ones that
    // were found.
    if ((((CartItem)this.items.get(position)).name != null) && (!equals(((CartItem)this.items.get(position)).name)))
    {
      holder.nameView.setText(item.name);
      // Shows the price with two decimals after the view's currency symbol; for example, a price
      // of 3.5 becomes the symbol followed by 3.50.
      holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[] { Double.valueOf(item.price) }));
      // A recycled field drops the watcher of the item that it showed before, so that it updates
      // only its own item's entries.
      holder.quantityEdit.setOnTouchListener(new CartTouchListener(this, position));
      holder.quantityEdit.removeTextChangedListener(holder.quantityWatcher);
      holder.quantityWatcher = new CartTextWatcher(this, item);
      holder.quantityEdit.addTextChangedListener(holder.quantityWatcher);
      // Every bind clears focus, and only the row at selectedPosition asks for it again, so focus
      // follows the touched position rather than the recycled field.
      holder.quantityEdit.clearFocus();
      if ((this.selectedPosition != -1) && (this.selectedPosition == position))
        holder.quantityEdit.requestFocus();
    }
    else
    {
      holder.titleView.setText(item.title);
      // For example, count 3 becomes 3, then the count_unit string, then two spaces.
      holder.countView.setText(item.count + this.activity.getResources().getString(R.string.count_unit) + "  ");
      holder.subtitleView.setText(item.subtitle);
      holder.amountView.setText(item.total.format());
      if (item.hasImages)
      {
        holder.imagesLayout.setVisibility(View.VISIBLE);
        // Image data comes from the cart view's groups, keyed by the item's groupId.
        this.cartView.fillImages(this.cartView.imageGroups.get(Integer.valueOf(item.groupId)), holder.imagesLayout);
      }
      else
      {
        holder.imagesLayout.setVisibility(View.GONE);
      }
      // A noteType of 0 hides the note and any other value shows item.note; tagType below follows
      // the same rule for the tag.
      if (item.noteType == 0)
      {
        holder.noteView.setVisibility(View.GONE);
      }
      else
      {
        holder.noteView.setVisibility(View.VISIBLE);
        holder.noteView.setText(item.note);
      }
      if (item.tagType == 0)
      {
        holder.tagView.setVisibility(View.GONE);
      }
      else
      {
        holder.tagView.setVisibility(View.VISIBLE);
        holder.tagView.setText(item.tag);
      }
    }
    return view;
  }
}
