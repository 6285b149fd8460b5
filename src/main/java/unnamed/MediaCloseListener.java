package unnamed;

import android.view.View;

import cn.zhui.client2639403.MediaPlayerActivity;

/**
 * Media player close button listener
 */
public final class MediaCloseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	/**
	 * 构造器
	 * @param mediaPlayerActivity Owner activity
	 */
	public MediaCloseListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	public final void onClick(View view) {
		// Only finishes the activity; this listener does not stop the player itself.
		this.activity.finish();
	}
}
