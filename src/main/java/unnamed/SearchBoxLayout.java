/*
 * Inflates the search-box module and keeps its text input and the search_button view, typed as a
 * TextView, so a click listener can read the typed words and attach itself.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.component.ModulePageLayout;

public final class SearchBoxLayout extends LinearLayout {

	public EditText input;
	public TextView label;

	public SearchBoxLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_search_box, this);
		this.input = (EditText)findViewById(R.id.search_input);
		this.label = (TextView)findViewById(R.id.search_button);
	}

}
