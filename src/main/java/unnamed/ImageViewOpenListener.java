/*
 * Opens ImageViewDialogActivity for the clicked item, passing the data's source id under the
 * SourceID extra, as a plain startActivity call that expects no result back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.ImageViewDialogActivity;
import cn.zhui.client2639403.view.ActionView;

public final class ImageViewOpenListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionData data;

  public ImageViewOpenListener(ActionView actionView, ActionData data)
  {
    this.view = actionView;
    this.data = data;
  }

  public final void onClick(View clicked)
  {
    Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.data.sourceId);
    ActionView.getActivity(this.view).startActivity(intent);
  }
}
