/*
 * Discards the picked image: clears the view's stored image URI, empties the preview and hides the
 * clear button, so the form is left with no image.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2639403.view.ActionView;

public final class ClearPreviewListener
  implements View.OnClickListener
{
  private ActionView view;

  public ClearPreviewListener(ActionView actionView)
  {
    this.view = actionView;
  }

  public final void onClick(View clicked)
  {
    ActionView.setImageUri(this.view, (Uri)null);
    ActionView.getImageHolder(this.view).preview.setImageBitmap(null);
    ActionView.getImageHolder(this.view).clearButton.setVisibility(View.GONE);
  }
}
