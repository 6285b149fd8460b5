/*
 * Seeks the player only when the user drags the seek bar; progress set by code, such as by
 * ProgressUpdater, has fromUser false and is ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2639403.MediaPlayerActivity;

/**
 * Media seek listener
 */
public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
	
	/***
	 * 构造器
	 * @param mediaPlayerActivity Owner activity
	 */
	public MediaSeekListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {

	}

	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		if (fromUser) {
			// Multiplying by 1.0 avoids integer division: progress 250 of max 1000 with a 200000
			// ms duration seeks to 50000 ms, where int math would give 0.
			MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity
					.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
}
