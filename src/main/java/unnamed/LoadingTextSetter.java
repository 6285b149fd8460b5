/*
 * Sets the loading label to the initializing text. StartupTask posts it to the handler so that the
 * view is changed there.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2639403.R;

final class LoadingTextSetter implements Runnable {
	private StartupTask owner;

	LoadingTextSetter(StartupTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		((TextView) this.owner.activity.findViewById(R.id.txtLoading)).setText(R.string.app_loading_initializing);
	}
}
