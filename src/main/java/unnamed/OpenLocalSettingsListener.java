/*
 * Click handler that starts LocalSettingsActivity from the option list's activity;
 * OptionListAdapter attaches it to items of type 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.LocalSettingsActivity;

final class OpenLocalSettingsListener implements View.OnClickListener {
private OptionListAdapter adapter;

	OpenLocalSettingsListener(OptionListAdapter optionListAdapter) {
	
		this.adapter = optionListAdapter;
	}

	public final void onClick(View view) {
	
		Intent settingsIntent = new Intent(this.adapter.activity,
				LocalSettingsActivity.class);
		this.adapter.activity.startActivity(settingsIntent);
	}
}
