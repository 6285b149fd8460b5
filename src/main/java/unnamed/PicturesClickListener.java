/*
 * Opens BaseActivity to show the goods pictures. The intent carries two extras: "Pictures" with
 * the detail's picture data, and "ActionItem" with a new item whose only set field is type 200002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public PicturesClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(view).pictures);
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
