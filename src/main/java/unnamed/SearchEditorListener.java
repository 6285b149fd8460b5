/*
 * An editor-action listener that ignores its view and always returns false, so the editor's
 * default handling of the action still happens.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2639403.view.ActionView;

public final class SearchEditorListener
  implements TextView.OnEditorActionListener
{
  public SearchEditorListener(ActionView actionView)
  {
  }

  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    return false;
  }
}
