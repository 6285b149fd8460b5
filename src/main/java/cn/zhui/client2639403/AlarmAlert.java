package cn.zhui.client2639403;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;

/**
 * The news of a notification (extra Message), until the user dismisses it.
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(getIntent().getStringExtra("Message"))
				.setPositiveButton(R.string.ok, new AlarmDismissListener(this)).setCancelable(false).show();
	}
}
