/*
 * Stand-in for ZXing's barcode scanner, which can't be had here: there is no camera scanning. It
 * returns the text that its intent gives (extra SCAN_TEXT) as the scan result (SCAN_RESULT) and
 * closes; without one it is cancelled.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = getIntent().getStringExtra("SCAN_TEXT");
		if (text == null) {
			setResult(RESULT_CANCELED);
		} else {
			// Only SCAN_RESULT is set here; ZXing also returns the barcode format as
			// SCAN_RESULT_FORMAT.
			setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
		}
		finish();
	}
}
