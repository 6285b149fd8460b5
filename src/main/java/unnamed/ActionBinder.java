/*
 * Runs the source target's action on the view's activity when the callback fires, and does nothing
 * when that target holds no action.
 */
package unnamed;

import cn.zhui.client2639403.view.ActionView;

public final class ActionBinder implements ActionCallback
{
  private ActionView view;
  private ActionTarget source;

  public ActionBinder(ActionView view, ActionTarget source)
  {
    this.view = view;
    this.source = source;
  }

  public final void onAction()
  {
    if (this.source.action != null)
    {
      ActionView.getActivity(this.view).runAction(this.source.action, null);
    }
  }
}
