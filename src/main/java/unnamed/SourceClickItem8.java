/*
 * On click, writes the sourceId of the list's item at index 8, cast to ListItem2, into the intent
 * as SourceID and starts that intent; the list needs at least nine items.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.LayoutImageView;

import java.util.List;

public final class SourceClickItem8 implements View.OnClickListener {
	private Intent intent;
	private List items;
	private BaseActivity activity;

	public SourceClickItem8(LayoutImageView view,Intent intent, List items, BaseActivity activity){
		this.intent=intent;
		this.items=items;
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		intent.putExtra("SourceID", ((ListItem2) items.get(8)).sourceId);
		activity.startActivity(intent);
	}
}
