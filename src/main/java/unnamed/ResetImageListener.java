/*
 * Drops the chosen file: clears the view's file URI, shows the pick-file button again and hides
 * the view that displayed the selected file.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2639403.view.ActionView;

public final class ResetImageListener
  implements View.OnClickListener
{
  private ActionView view;

  public ResetImageListener(ActionView actionView)
  {
    this.view = actionView;
  }

  public final void onClick(View clicked)
  {
    ActionView.setFileUri(this.view, (Uri)null);
    ActionView.getPickFileButton(this.view).setVisibility(View.VISIBLE);
    ActionView.getSelectedFileView(this.view).setVisibility(View.GONE);
  }
}
