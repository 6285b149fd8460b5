/*
 * Caches the four views of one logistic row; the adapter fills them once per inflated row and
 * reads them back from the view tag.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2639403.view.WeShopLogisticView;

public final class LogisticViewHolder
{
  RelativeLayout container;
  TextView contentView;
  TextView remarkView;
  TextView timeView;

  LogisticViewHolder(WeShopLogisticView view)
  {
  }
}
