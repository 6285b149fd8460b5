/*
 * Opens FileListActivity to pick a file, passing isExtends true, and starts it from the view's
 * activity for a result under request code 3, so that activity's result handling can tell this
 * result apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.FileListActivity;
import cn.zhui.client2639403.view.ActionView;

public final class FilePickClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public FilePickClickListener(ActionView actionView)
  {
    this.view = actionView;
  }

  public final void onClick(View clicked)
  {
    Intent intent = new Intent(clicked.getContext(), FileListActivity.class);
    intent.putExtra("isExtends", true);
    ActionView.getActivity(this.view).startActivityForResult(intent, 3);
  }
}
