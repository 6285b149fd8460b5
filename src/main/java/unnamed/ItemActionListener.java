/*
 * Dispatches a menu item on click. Type 260 items go through the owner with an extra "1" when the
 * config hides the account and "0" otherwise, and only while the network is available. Every other
 * type, including 250, is dispatched through the adapter's context with no inner item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.main;

final class ItemActionListener
  implements View.OnClickListener
{
  private ItemAdapter adapter;
  private ActionItem entry;

  ItemActionListener(ItemAdapter adapter, ActionItem entry)
  {
    this.adapter = adapter;
    this.entry = entry;
  }

  public final void onClick(View view)
  {
    if ((this.entry.type == 250) || (this.entry.type == 260))
    {
      if (this.entry.type == 260)
      {
        // Without a network, a type 260 tap does nothing and shows no message.
        if (DensityUtil.isNetworkAvailable(this.adapter.context))
        {
          if (main.getConfig(this.adapter.owner).hideAccount)
            ActionDispatcher.dispatch(this.adapter.owner, this.entry, "1", null, null);
          else
            ActionDispatcher.dispatch(this.adapter.owner, this.entry, "0", null, null);
        }
      }
      else
        ActionDispatcher.dispatch(this.adapter.context, this.entry, (InnerItem)null);
    }
    else
      ActionDispatcher.dispatch(this.adapter.context, this.entry, (InnerItem)null);
  }
}
