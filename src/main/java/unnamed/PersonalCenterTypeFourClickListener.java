/*
 * Tap handler for a type-4 row's tag container: it dispatches the item's text-post action with the
 * adapter's activity, then flags the personal center view for refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

final class PersonalCenterTypeFourClickListener implements View.OnClickListener
{
    private PersonalCenterListAdapter adapter;
    private UserInfo item;

    PersonalCenterTypeFourClickListener(PersonalCenterListAdapter adapter, UserInfo item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(this.adapter.activity, this.item.textPost.action, null);
        WeShopPersonalCenterView.setPendingRefresh(this.adapter.view, true);
    }
}
