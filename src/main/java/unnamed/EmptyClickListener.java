/*
 * A click handler whose onClick does nothing; the history view passed in is not kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

public final class EmptyClickListener
  implements View.OnClickListener
{
  public EmptyClickListener(WeShopMessageHistroyListView historyView)
  {
  }

  public final void onClick(View v)
  {
  }
}
