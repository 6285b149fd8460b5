/*
 * List panel for a module page: it inflates its layout into itself and exposes the list view for
 * an adapter. The layout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ModulePageLayout;
import cn.zhui.client2639403.component.MyListView;

public final class ListPanel extends LinearLayout {
    public MyListView listView;

    public ListPanel(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.list_panel, this);
        this.listView = ((MyListView) findViewById(R.id.list));
    }
}
