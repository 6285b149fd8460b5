/*
 * Click handler that starts the ZXing CaptureActivity from the option list's activity;
 * OptionListAdapter attaches it to items of type 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class OpenScannerListener implements View.OnClickListener {
private OptionListAdapter adapter;

	OpenScannerListener(OptionListAdapter optionListAdapter) {

		this.adapter = optionListAdapter;
	}

	public final void onClick(View view) {

		Intent scannerIntent = new Intent(this.adapter.activity,
				CaptureActivity.class);
		this.adapter.activity.startActivity(scannerIntent);
	}
}
