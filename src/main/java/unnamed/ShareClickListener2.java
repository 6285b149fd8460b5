/*
 * Opens ShareActivity with the goods title, the first image URL when there is one, the fixed
 * string "description" and the page's share action item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.ShareActivity;
import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class ShareClickListener2 implements View.OnClickListener {

	private WeShopDetailPageView view;

	public ShareClickListener2(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getDetail(view).goods.title);
		// With no images, the "ImageURL" extra is left out entirely rather than set to null; a
		// null images list would throw here.
		if (WeShopDetailPageView.getDetail(view).goods.images.size() > 0) {
			intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(view).goods.images.get(0));
		}
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(view));
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
