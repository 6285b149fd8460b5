/*
 * Returns from the finish view to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.main;
import cn.zhui.client2639403.view.WeShopFinishView;

public final class GoHomeClickListener implements View.OnClickListener {

	private WeShopFinishView view;

	public GoHomeClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
		// CLEAR_TOP combined with SINGLE_TOP brings an existing main activity forward, finishes
		// the activities above it and hands it this intent instead of creating a new instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(view).startActivity(intent);
	}
}
