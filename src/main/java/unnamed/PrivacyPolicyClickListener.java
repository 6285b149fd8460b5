/*
 * Opens the privacy policy URL held in the application class through the action dispatcher when
 * that URL is non-null and non-empty; otherwise it shows a short no-data toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopLoginView;

public final class PrivacyPolicyClickListener implements
		android.view.View.OnClickListener
{
	private WeShopLoginView view;

	public PrivacyPolicyClickListener(WeShopLoginView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		if (MyApplication.privacyPolicyUrl != null && !MyApplication.privacyPolicyUrl.equals(""))
		{
			ActionItem actionItem = new ActionItem();

			// The user agreement listener uses the same target type, type and parameter layout, so
			// both listeners dispatch the same kind of action.
			actionItem.targetType = 20;
			actionItem.type = 10;
			actionItem.actionParam = MyApplication.privacyPolicyUrl;

			ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.view), actionItem, null);
		} else
		{
			Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.global_no_data), Toast.LENGTH_SHORT).show();
		}

	}

}
