/*
 * Tap handler for a type-3 row's image: it dispatches the image post's action with the adapter's
 * activity, then flags the personal center view for refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

final class PersonalCenterTypeThreeClickListener implements View.OnClickListener
{
	private PersonalCenterListAdapter adapter;
	private UserInfo item;
	
	PersonalCenterTypeThreeClickListener(PersonalCenterListAdapter adapter, UserInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(adapter.activity, item.imagePost.action, null);
		WeShopPersonalCenterView.setPendingRefresh(adapter.view, true);
	}
}
