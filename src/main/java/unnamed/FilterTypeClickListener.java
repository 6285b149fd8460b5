/*
 * Submenu click handler for an order list. It copies the item's action and dispatches it from the
 * adapter's activity, carrying over the activity's current filter type when its parameter has one.
 */
package unnamed;

import android.view.View;

final class FilterTypeClickListener implements View.OnClickListener {
    private MyOrderListAdapter host;
    private ItemHolder item;

    FilterTypeClickListener(MyOrderListAdapter host, ItemHolder item) {
        this.host = host;
        this.item = item;
    }

    public final void onClick(View view) {
				/* 子菜单项点击事件 */
        ActionItem action = this.item.action.copy();
        int temp = host.activity.actionItem.actionParam.indexOf("FilterType=");
        if (temp >= 0) {
            // the value starts right after "FilterType="
            int valueStart = temp + "FilterType=".length();
            // Only one character of the value is copied. For example, an activity param
            // "a=1&FilterType=3" turns an item param "p=2" into "p=2&FilterType=3". When the key
            // ends the string, Math.min gives an empty value. The result is assigned to the copy,
            // not to this.item.action.
            action.actionParam = this.item.action.actionParam + "&FilterType=" + host.activity.actionItem.actionParam.substring(valueStart,
                    Math.min(valueStart + 1, host.activity.actionItem.actionParam.length()));
        }
        ActionDispatcher.dispatch(host.activity, action, null);
    }
}
