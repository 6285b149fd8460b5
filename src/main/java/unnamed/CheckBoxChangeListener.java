package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2639403.view.ActionView;

public final class CheckBoxChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  private ActionView view;
  private ActionData data;

  public CheckBoxChangeListener(ActionView actionView, ActionData data)
  {
    this.view = actionView;
    this.data = data;
  }

  /**
   * Checked values for a key are stored as one comma-terminated string, e.g. "a,b,".
   */
  public final void onCheckedChanged(CompoundButton button, boolean checked)
  {
    int i = 0;
    CheckTag tag = (CheckTag)button.getTag();
    if (checked)
    {
      // Adds the value only where it is not already present in an entry for this key, and makes
      // the key's entry when it has none yet.
      boolean keyFound = false;
      if ((ActionView.getCheckedValues(this.view) != null) && (ActionView.getCheckedValues(this.view).size() > 0))
      {
        for (; i < ActionView.getCheckedValues(this.view).size(); i++)
        {
          keyFound |= ActionView.getCheckedValues(this.view).get(i).label.equals(this.data.key);
          // Whole entries are compared, so "1" is not taken as present in "12,".
          if ((ActionView.getCheckedValues(this.view).get(i).label.equals(this.data.key))
              && (("," + ActionView.getCheckedValues(this.view).get(i).value).indexOf("," + tag.value + ",") < 0))
          {
            // append the value as a comma-terminated entry
            ActionLinkPair pair = ActionView.getCheckedValues(this.view).get(i);
            pair.value = pair.value + tag.value + ",";
          }
        }
      }
      if (!keyFound)
      {
        ActionView.getCheckedValues(this.view).add(new ActionLinkPair(this.view, this.data.key, tag.value + ","));
      }
    }
    else
    {
      for (; i < ActionView.getCheckedValues(this.view).size(); i++)
      {
        if ((ActionView.getCheckedValues(this.view).get(i).label.equals(this.data.key))
            && (ActionView.getCheckedValues(this.view).get(i).value.indexOf(tag.value) >= 0))
        {
          ActionLinkPair pair = ActionView.getCheckedValues(this.view).get(i);
          // Removing "b," from "a,b," leaves "a,", and "ab," stays whole.
          pair.value = ("," + pair.value).replace("," + tag.value + ",", ",").substring(1);
        }
      }
    }
  }
}
