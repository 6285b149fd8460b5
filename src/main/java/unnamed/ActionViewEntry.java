/*
 * Pairs an ActionData item with its view and an int kind; children stays null until a caller sets
 * it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionViewEntry {
	public ActionViewEntry(ActionData data, View view, int kind) {
		item = data;
		this.view = view;
		this.kind = kind;
	}

	public ActionData item;
	public View view;
	public ArrayList children;
	public int kind;
}
