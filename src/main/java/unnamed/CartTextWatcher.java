/*
 * Copies the text of a cart quantity field into the order cart view's entries after each change.
 * Only entries whose itemId matches the id of the watched item are updated.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class CartTextWatcher
  implements TextWatcher
{
  private OrderCartAdapter adapter;
  private CartItem item;

  CartTextWatcher(OrderCartAdapter adapter, CartItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // Scans indexes 0 to size minus one. With no matching id nothing changes, and if several
    // entries share the id, each one receives the text.
    for (int i = 0; i < this.adapter.cartView.entries.size(); i++)
      if (this.adapter.cartView.entries.get(Integer.valueOf(i)).itemId == this.item.id)
        this.adapter.cartView.entries.get(i).value = editable.toString();
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
