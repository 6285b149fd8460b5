/*
 * Runs on the timer's thread every second and only posts a ProgressUpdater to the player
 * activity's handler, which updates the views.
 */
package unnamed;

import cn.zhui.client2639403.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener listener;

	ProgressTimerTask(MediaPreparedListener mediaPreparedListener) {

		this.listener = mediaPreparedListener;
	}

	public final void run() {

		MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdater(this));
	}
}
