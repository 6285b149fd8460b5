package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.LayoutRelative;
import cn.zhui.client2639403.view.WeShopMessageHistroyListView;
import cn.zhui.client2639403.view.WeShopMessageLastListView;

/**
 * Opens the messages of an action (240): the chat with one user ("&ToUID="), else the latest
 * conversations. Both screens load their pages themselves. Mode 0 opens a screen, 1 opens it for a
 * result, below 0 shows it in the container.
 */
public final class LoadActionTask extends AsyncTask<Void, Void, Void> {
	private final Context context;
	private final ActionItem actionItem;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;

	public LoadActionTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Nothing runs in the background; the work waits for onPostExecute on the UI thread.
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (this.mode >= 0) {
			Intent intent = new Intent(this.context, BaseActivity.class).putExtra("Messages", true)
					.putExtra("ActionItem", this.actionItem).putExtra("ActionParam", this.actionItem.actionParam)
					.putExtra("InnerItem", this.innerItem);
			// Mode 1 needs an Activity as context, or the cast throws.
			if (this.mode == 1) {
				((Activity) this.context).startActivityForResult(intent, 60234);
			} else {
				this.context.startActivity(intent);
			}
		} else if (isChat(this.actionItem)) {
			WeShopMessageHistroyListView chat = new WeShopMessageHistroyListView(this.context);
			chat.setLayoutParams(this.layoutParams);
			this.container.addView(chat);
			chat.setData((BaseActivity) this.context, this.actionItem);
		} else {
			WeShopMessageLastListView latest = new WeShopMessageLastListView(this.context);
			latest.setLayoutParams(this.layoutParams);
			this.container.addView(latest);
			latest.setData((BaseActivity) this.context, this.actionItem);
		}
	}

	/** Whether the action names the user to chat with. */
	public static boolean isChat(ActionItem item) {
		// A null actionParam means the latest-conversations list, never a chat.
		return item.actionParam != null && item.actionParam.contains("ToUID=");
	}
}
