/*
 * Inflates the list module layout and exposes the contained list view to callers. The constructor
 * ignores its page layout argument.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2639403.component.ModulePageLayout;
import cn.zhui.client2639403.component.MyListView;

public final class ListViewLayout extends LinearLayout {

	public MyListView list;

	public ListViewLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_list, this);
		this.list = (MyListView)findViewById(R.id.list);
	}

}
