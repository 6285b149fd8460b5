/*
 * Drives the viewer screens that actions open: a web page, a picture dialog leading to a full
 * viewer, and a media player. Each test reads an ActionItem from the server state by id and
 * dispatches it from a bare BaseActivity. It takes the intent that the dispatch starts and builds
 * the target activity from it. It then acts on views reached through the activities' static
 * getters or view ids. The web test also feeds the page's file chooser and result path by hand.
 */
package cn.zhui.client2639403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.ShareGroup;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivitiesTest extends ServerTestBase {
	/**
	 * The id is turned into a decimal key, so item(520) reads ActionItems["520"]; a missing key
	 * makes getJSONObject throw.
	 */
	private ActionItem item(int id) throws Exception {
		return new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
	}

	/** Dispatches the action from a screen and opens the activity that it starts. */
	private Intent dispatch(ActionItem item, InnerItem inner) {
		// The BaseActivity only supplies a context to launch from; the intent is dequeued, so each
		// dispatch call sees only its own start.
		Activity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item, inner);
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * Down time and event time are the same instant; the point (10, 10) and meta state 0 are fixed
	 * for every event.
	 */
	private static MotionEvent event(int action) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
	}

	@Test
	public void webPageFoldsItsToolbarUploadsAFileAndItsIconRunsTheGroup() throws Exception {
		// The single action 501 in the group is what the page's icon runs later, checked by the
		// one server call it makes.
		ShareGroup group = new ShareGroup();
		group.actions.add(item(501));
		Intent intent = dispatch(item(520), new InnerItem(true, group, null));
		HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		WebView web = (WebView) page.findViewById(R.id.htmlWeb);
		assertEquals("http://www.shopclient.example/news.html", shadowOf(web).getLastLoadedUrl());

		// A touch on the page hides the toolbar and shows the drag bar; a down and up on that bar
		// brings the toolbar back.
		shadowOf(web).getOnTouchListener().onTouch(web, event(MotionEvent.ACTION_DOWN));
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(page).getVisibility());
		View bar = HtmlModeActivity.getDragBar(page);
		assertEquals(View.VISIBLE, bar.getVisibility());
		bar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
		bar.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(page).getVisibility());

		// The array holder lets the anonymous callback store the URIs it receives, since a lambda
		// or inner class can only capture an effectively final local.
		final Uri[][] uploaded = new Uri[1][];
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		chrome.onShowFileChooser(web, new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				uploaded[0] = value;
			}
		}, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		// The page is expected to start an ACTION_CHOOSER for a result; answering it with
		// RESULT_OK and one data URI must reach the callback as a one-element array.
		Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
		assertEquals("file:///sdcard/a.jpg", uploaded[0][0].toString());

		View icon = HtmlModeActivity.getHintView(page);
		// The icon gets its click listener only after loading finishes, so the click waits for it.
		waitFor(() -> shadowOf(icon).getOnClickListener() != null);
		icon.performClick();
		// Clicking the icon runs the group's action, logged as exactly one server call, and hides
		// the icon.
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		assertEquals(View.GONE, icon.getVisibility());
	}

	/** On a screen 107 px wide the 64 px icon already has 60% of the width, and shows unscaled. */
	@Test
	@Config(qualifiers = "w107dp-h400dp-mdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aWebPageIconThatNeedsNoScalingShows() throws Exception {
		ShareGroup group = new ShareGroup();
		group.actions.add(item(501));
		Intent intent = dispatch(item(520), new InnerItem(true, group, null));
		HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		ImageView icon = (ImageView) HtmlModeActivity.getHintView(page);
		waitFor(() -> shadowOf(icon).getOnClickListener() != null);
		// NATIVE graphics mode gives real bitmaps, so the icon's drawable is checked to still hold
		// a live, unrecycled bitmap after layout.
		assertFalse(((BitmapDrawable) icon.getDrawable()).getBitmap().isRecycled());
	}

	@Test
	public void pictureOpensInTheDialogThenTheViewerWithItsActions() throws Exception {
		// Item 522 needs no inner item; the dialog it opens takes one tap to hand over to the
		// viewer.
		Intent intent = dispatch(item(522), null);
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		dialog.findViewById(R.id.dialogImage).performClick();
		Intent viewerIntent = shadowOf(dialog).getNextStartedActivity();
		// The viewer is keyed by the image URL in the SourceID extra, and the dialog finishes
		// itself once it has handed over.
		assertEquals("http://apiimg.imagehost.example/poster.png", viewerIntent.getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());

		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, viewerIntent).setup().get();
		assertEquals("http://apiimg.imagehost.example/poster.png",
				shadowOf((WebView) viewer.findViewById(R.id.viewerWeb)).getLastLoadedUrl());
		GridView grid = (GridView) viewer.findViewById(R.id.viewerGrid);
		// Row views are built fresh with a null convertView; position 0 leads back to main,
		// position 1 is the save action checked by its label.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		View save = grid.getAdapter().getView(1, null, grid);
		assertEquals(viewer.getString(R.string.viewimgdownload), ((TextView) save.findViewById(R.id.label)).getText().toString());
		save.performClick();
		// Saving is only checked for some toast, not for its text.
		assertNotNull(ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.viewerClose).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void clipPlaysPausesSeeksAndCloses() throws Exception {
		Intent intent = dispatch(item(521), null);
		// Robolectric's media player needs info for a data source before it is set: a 120000 ms
		// clip with zero preparation delay, keyed by the intent's Url extra.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("Url")),
				new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		// Playback starts by itself once prepared, and the loading view is expected to be hidden
		// by then.
		waitFor(() -> MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		MediaPlayerActivity.getPlayPauseButton(player).performClick();
		assertTrue(!MediaPlayerActivity.getPlayer(player).isPlaying());
		MediaPlayerActivity.getPlayPauseButton(player).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		// A user-made progress of 500 is expected to seek to at least 60000 ms of the 120000 ms
		// clip, which fits a scale where 500 is half way.
		shadowOf(MediaPlayerActivity.getSeekBar(player)).getOnSeekBarChangeListener()
				.onProgressChanged(MediaPlayerActivity.getSeekBar(player), 500, true);
		waitFor(() -> MediaPlayerActivity.getPlayer(player).getCurrentPosition() >= 60000);
		// 65000 ms is 65 s, shown as whole minutes and two-digit seconds: 1 minute and 05 seconds.
		assertEquals("1:05", MediaPlayerActivity.formatTime(65000));
		player.findViewById(R.id.mediaClose).performClick();
		assertTrue(player.isFinishing());
	}
}
