package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.main;
import cn.zhui.client2639403.view.WeShopFinishView;

/**
 * Returns to the main screen, reusing an existing instance instead of stacking a new one.
 */
public final class GoHomeClickListener implements View.OnClickListener {

	private WeShopFinishView view;

	public GoHomeClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(WeShopFinishView.getActivity(view), main.class);
		// These values are Intent.FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(view).startActivity(localIntent);
	}
}
