/*
 * Saves the current input of an ActionView's fields into a Bundle, keyed by each field's item key.
 * Text fields are stored as strings and spinners as their selected position, and entries whose
 * view is neither an EditText nor a Spinner are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2639403.view.ActionView;

import java.util.Iterator;

public final class ActionStateWriter
  implements StateWriter
{
  private ActionView view;

  public ActionStateWriter(ActionView actionView)
  {
    this.view = actionView;
  }

  public final void saveState(Bundle bundle)
  {
    Iterator iterator = ActionView.getFields(this.view).iterator();
    while (iterator.hasNext())
    {
      ActionViewEntry entry = (ActionViewEntry)iterator.next();
      if ((entry.view instanceof EditText))
      {
        // Two entries with the same key overwrite each other, and the later one in iteration order
        // wins.
        String key = entry.item.key;
        Editable text = ((EditText)entry.view).getText();
        bundle.putString(key, text.toString());
      }
      else if ((entry.view instanceof Spinner))
      {
        String key = entry.item.key;
        int selected = ((Spinner)entry.view).getSelectedItemPosition();
        // The index is stored, not the item text; a spinner with nothing selected gives -1.
        bundle.putInt(key, selected);
      }
    }
  }
}
