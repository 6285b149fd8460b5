/*
 * Opens the dialer with the current card's phone number already filled in; phone "12345" gives
 * "tel:12345". ACTION_DIAL lets the user confirm instead of calling at once.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2639403.MapCardActivity;

final class DialPhoneListener implements View.OnClickListener {
	private MapCardUpdater updater;

	DialPhoneListener(MapCardUpdater mapCardUpdater) {

		this.updater = mapCardUpdater;
	}

	public final void onClick(View view) {

		Uri uriNumber2Call=Uri.parse("tel:" + MapCardActivity.getCard(this.updater.activity).phone);
		 Intent intent=new Intent(Intent.ACTION_DIAL,uriNumber2Call);
		updater.activity.startActivity(intent);
	}
}
