/*
 * Opens OptionListActivity from the owner activity with a plain startActivity call, passing
 * isExtends true and whether the configuration hides the account under the HideAccount extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.OptionListActivity;
import cn.zhui.client2639403.main;

final class OptionListOpenListener implements View.OnClickListener
{
	private ItemAdapter adapter;

	OptionListOpenListener(ItemAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(this.adapter.owner, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getConfig(this.adapter.owner).hideAccount);
		this.adapter.owner.startActivity(intent);
	}
}
