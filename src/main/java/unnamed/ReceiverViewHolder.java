/*
 * Caches a receiver row's text views so ReceiverAdapter can rebind recycled rows; the constructor
 * argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
	TextView selectView;
	TextView editView;
	TextView nameView;
	TextView addressView;
	TextView defaultFlagView;
	ReceiverViewHolder(WeShopReceiverAddressMgtView mgtView) {
	}
}
