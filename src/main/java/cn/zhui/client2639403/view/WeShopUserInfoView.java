/*
 * Shows a user's profile. setup calls ApiClient.getUserInfo on a worker thread, then on the UI
 * thread either fills name, signature, id and avatar through show or shows an alert whose OK
 * button goes to DismissListener.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AvatarLoadTask;
import unnamed.DismissListener;
import unnamed.UserIdClickListener;
import unnamed.UserInfo;
import unnamed.UserInfoResult;

/**
 * A user's information (the action's "&hpUid=", or the signed-in user): avatar, name, id and
 * signature; a tap on the id opens the user's home page.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Written only through setLoadState.
	 */
	private int loadState;

	public WeShopUserInfoView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_user_info, this);
	}

	public void setup(final BaseActivity activity, final ActionItem actionItem) {
		this.activity = activity;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					UserInfoResult result = ApiClient.getUserInfo(activity, actionItem.actionParam);
					if (!result.status.success) {
						// A reply that is not a success becomes an IOException, so it takes the
						// same alert path as a failed call and shows the server's message.
						throw new IOException(result.status.message);
					}
					final UserInfo info = result.data;
					// The views are touched only on the UI thread, hence runOnUiThread here and in
					// the catch.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							show(info);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new AlertDialog.Builder(activity).setMessage(e.getMessage())
									.setPositiveButton(R.string.ok, new DismissListener(WeShopUserInfoView.this)).show();
						}
					});
				}
			}
		}).start();
	}

	private void show(UserInfo info) {
		((TextView) findViewById(R.id.userName)).setText(info.profile.name);
		((TextView) findViewById(R.id.userSignature)).setText(info.profile.signature);
		TextView id = (TextView) findViewById(R.id.userId);
		// String.valueOf is needed because setText with an int would look it up as a string
		// resource id.
		id.setText(String.valueOf(info.profile.uid));
		id.setOnClickListener(new UserIdClickListener(this, info));
		// run() is called directly rather than on a new thread, so the task runs here on the UI
		// thread, inside show.
		new AvatarLoadTask(this, info, (RoundImageView) findViewById(R.id.userAvatar)).run();
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	/** What the view shows now: the action type of the page its id opens, once loaded. */
	public static void setLoadState(WeShopUserInfoView view, int state) {
		view.loadState = state;
	}
}
