/*
 * Toggles playback on the activity's player and swaps the button icon, so the icon shows the
 * action the next tap will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.MediaPlayerActivity;
import cn.zhui.client2639403.R;

/**
 * Media player play/pause button listener
 */
public final class MediaPlayPauseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	/**
	 * 构造器
	 * @param mediaPlayerActivity Owner activity
	 */
	public MediaPlayPauseListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	public final void onClick(View view) {

		// While playing, the play icon is shown and playback pauses; otherwise the pause icon is
		// shown and playback starts or resumes.
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.pho_vid_video_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.pho_vid_video_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
