/*
 * Dispatches the clicked cell's action item through the adapter's context, with no inner item, for
 * ItemAdapter's ordinary cells.
 */
package unnamed;

import android.view.View;

final class ShareOpenListener
  implements View.OnClickListener
{
  private ItemAdapter adapter;
  private ActionItem entry;

  ShareOpenListener(ItemAdapter adapter, ActionItem entry)
  {
    this.adapter = adapter;
    this.entry = entry;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.adapter.context, this.entry, (InnerItem)null);
  }
}
