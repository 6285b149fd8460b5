/*
 * Refreshes the time text and seek bar from the player's current position, and does nothing while
 * the player is not playing.
 */
package unnamed;

import cn.zhui.client2639403.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	private ProgressTimerTask timer;

	ProgressUpdater(ProgressTimerTask progressTimerTask) {

		this.timer = progressTimerTask;
	}

	public final void run() {

		if (MediaPlayerActivity.getPlayer(timer.listener.activity).isPlaying()) {
			float currentPosition = MediaPlayerActivity.getPlayer(timer.listener.activity).getCurrentPosition();
			int totalDuration = MediaPlayerActivity.getPlayer(timer.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(timer.listener.activity).setText(
					MediaPlayerActivity.formatTime((int) currentPosition) + " / "
							+ MediaPlayerActivity.formatTime(totalDuration));
			// The position is a float so the ratio is not truncated: 30000 ms of 120000 ms with a
			// max of 100 gives progress 25.
			MediaPlayerActivity.getSeekBar(timer.listener.activity).setProgress(
					(int) (currentPosition / totalDuration * MediaPlayerActivity
							.getSeekBar(timer.listener.activity).getMax()));
		}
	}
}
