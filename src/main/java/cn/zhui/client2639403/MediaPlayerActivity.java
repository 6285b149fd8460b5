/*
 * Plays the media at the Url extra on a SurfaceView, with play/pause, a seek bar, a time label and
 * a close button. onCreate creates the player, attaches the listeners, gives the player the
 * surface once that surface exists, and starts asynchronous preparation. MediaPreparedListener is
 * set before prepareAsync, so it is in place when preparation ends. The handler and the
 * single-thread scheduled executor are exposed through static getters, and onDestroy stops the
 * executor before it releases the player.
 */
package cn.zhui.client2639403;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;

/**
 * Plays a clip (extra Url) with its time, a progress bar to seek, pause and play, and close.
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One background thread for scheduled work; shut down in onDestroy.
	 */
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		this.player = new MediaPlayer();
		this.player.setOnPreparedListener(new MediaPreparedListener(this));
		getPlayPauseButton(this).setOnClickListener(new MediaPlayPauseListener(this));
		getSeekBar(this).setOnSeekBarChangeListener(new MediaSeekListener(this));
		findViewById(R.id.mediaClose).setOnClickListener(new MediaCloseListener(this));
		((SurfaceView) findViewById(R.id.mediaSurface)).getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// The player receives the display only here, once the surface exists; until then
				// video has nowhere to draw.
				MediaPlayerActivity.this.player.setDisplay(holder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
		});
		// Only IOException is caught here; its message replaces the title text.
		try {
			this.player.setDataSource(getIntent().getStringExtra("Url"));
			this.player.prepareAsync();
		} catch (IOException e) {
			((TextView) findViewById(R.id.mediaTitle)).setText(e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		// Scheduled tasks are cancelled before the player is released. A task that is already
		// running is interrupted, not awaited.
		this.timer.shutdownNow();
		this.player.release();
		super.onDestroy();
	}

	/** Milliseconds as m:ss. */
	public static String formatTime(int millis) {
		int seconds = millis / 1000;
		// Integer division drops the milliseconds, and seconds below ten get a leading zero:
		// 125999 ms is 125 s, shown as 2:05. Minutes are not capped, so one hour shows as 60:00.
		return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
		return (ImageView) activity.findViewById(R.id.mediaPlayPause);
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.findViewById(R.id.mediaLoading);
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return (TextView) activity.findViewById(R.id.mediaTime);
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return (TextView) activity.findViewById(R.id.mediaTitle);
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return (SeekBar) activity.findViewById(R.id.mediaSeek);
	}

	public static ScheduledExecutorService getTimer(MediaPlayerActivity activity) {
		return activity.timer;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}
}
