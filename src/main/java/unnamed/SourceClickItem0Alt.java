/*
 * On click, writes the sourceId of the list's item at index 0, cast to ListItem2, into the intent
 * as SourceID and starts that intent; the list must not be empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.LayoutImageView;

import java.util.List;

public final class SourceClickItem0Alt implements View.OnClickListener {
	private Intent intent;
	private List items;
	private BaseActivity activity;
	public SourceClickItem0Alt(LayoutImageView view,Intent sourceIntent, List list, BaseActivity owner){
		intent=sourceIntent;
		items=list;
		activity=owner;
	}

	@Override
	public final void onClick(View v) {
		intent.putExtra("SourceID", ((ListItem2) items.get(0)).sourceId);
		activity.startActivity(intent);
	}
}
