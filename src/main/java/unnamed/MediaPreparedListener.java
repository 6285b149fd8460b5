/*
 * Runs once the player is prepared: it hides the loading view, shows the time view, sets the title
 * text, starts playback and begins the periodic progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2639403.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * Media prepared event listener
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;

	/**
	 * 构造器
	 * @param mediaPlayerActivity Owner activity
	 */
	public MediaPreparedListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	public final void onPrepared(MediaPlayer mediaPlayer) {

		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(this.activity).setText("film");
		mediaPlayer.start();
		// ProgressTimerTask first runs after 1000 ms and then every 1000 ms; each call to
		// onPrepared schedules one more task.
		MediaPlayerActivity.getTimer(this.activity).scheduleAtFixedRate(new ProgressTimerTask(
				this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
