/*
 * Tests the evaluation screen's photo picking and upload. A Pictures provider is registered under
 * the media authority, so the app's MediaStore queries see ten pictures backed by cache files.
 * Setup writes files for ids 1 to 9 and deletes the file for 10, so picture 10 fails.
 * evaluationAndAlbum dispatches an evaluation for item 3, taps its single add cell and opens the
 * album that cell starts. Results go back to the evaluation with receiveResult, and the server's
 * Uploads object shows which pictures arrived.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.EvaluationItem;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopEvaluationViewTest extends ServerTestBase {
	/** The device's pictures: ids 1 to 10, each a file in the cache folder; asking for a missing file's path fails. */
	public static class Pictures extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor's columns are the ones requested, so its single value per row is read
			// under the name the caller asked for.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int id = 1; id <= 10; id++) {
				// A query for one id fails only when that id's file is missing; queries without
				// args never fail.
				if (args != null && args[0].equals(String.valueOf(id)) && !file(id).exists()) {
					throw new IllegalStateException("no file for picture " + id);
				}
				if (args == null || args[0].equals(String.valueOf(id))) {
					// With no args every id from 1 to 10 is a row, otherwise only the id in
					// args[0]. A projection starting with _ID gives the id, and any other gives
					// the file path.
					cursor.addRow(projection[0].equals(MediaStore.Images.Media._ID) ? new Object[] { id } : new Object[] { file(id).getPath() });
				}
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static File file(int id) {
		return new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + id + ".png");
	}

	private static void writePicture(int id) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file(id))) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Before
	public void signInWithPictures() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		// Binding to the media authority is what routes MediaStore content URIs to this provider.
		Robolectric.buildContentProvider(Pictures.class).create("media");
		for (int id = 1; id <= 9; id++) {
			writePicture(id);
		}
		// Picture 10 is left without a file, so a query for its path throws until a test writes
		// it.
		file(10).delete();
	}

	private static View cell(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	/** The evaluation, and the album that its add cell opens. */
	private BaseActivity[] evaluationAndAlbum() throws Exception {
		ActionItem evaluate = new ActionItem();
		evaluate.type = ActionDispatcher.TYPE_EVALUATION;
		evaluate.actionParam = "&ItemID=3";
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, evaluate, null);
		BaseActivity evaluation = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		GridView photos = (GridView) evaluation.findViewById(R.id.evaluation_grid);
		// A new evaluation shows only the add cell.
		assertEquals(1, photos.getAdapter().getCount());
		cell(photos, 0).findViewById(R.id.baban_id).performClick();
		// Peek leaves the request in place so a test can later take it with getNext and deliver
		// the album's result to it.
		Intent pick = shadowOf(evaluation).peekNextStartedActivityForResult().intent;
		return new BaseActivity[] { evaluation, Robolectric.buildActivity(BaseActivity.class, pick).setup().get() };
	}

	private static String count(BaseActivity album) {
		return ((TextView) album.findViewById(R.id.album_count)).getText().toString();
	}

	@Test
	public void chosenPhotosUploadWithTheirProgressAndAFailedOneIsSentAgain() throws Exception {
		BaseActivity[] screens = evaluationAndAlbum();
		GridView grid = (GridView) screens[1].findViewById(R.id.album_grid);
		// Album cell 0 is the camera cell; cells 1 and 10 are pictures, and the one at cell 10 has
		// no file.
		cell(grid, 1).findViewById(R.id.image).performClick();
		cell(grid, 10).findViewById(R.id.image).performClick();
		assertEquals("2/9", count(screens[1]));
		screens[1].findViewById(R.id.album_done).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screens[1]).getResultCode());
		// Takes the album request that the peek in evaluationAndAlbum left in place.
		shadowOf(screens[0]).receiveResult(shadowOf(screens[0]).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				shadowOf(screens[1]).getResultIntent());
		GridView photos = (GridView) screens[0].findViewById(R.id.evaluation_grid);
		// Two photos plus the add cell.
		assertEquals(3, photos.getAdapter().getCount());
		// Uploads start without any tap, and picture 1 reaches the server.
		waitFor(() -> this.server.state.has("Uploads") && this.server.state.getJSONObject("Uploads").has("1"));
		// Cell 0's upload fails: it shows its delete mark at 0%. Cell 1 finishes, so its progress
		// hides and it shows no mark.
		waitFor(() -> cell(photos, 0).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
		assertEquals("0%", ((TextView) cell(photos, 0).findViewById(R.id.tv_percent)).getText().toString());
		waitFor(() -> cell(photos, 1).findViewById(R.id.tv_percent).getVisibility() == View.GONE);
		assertEquals(View.GONE, cell(photos, 1).findViewById(R.id.iv_delete).getVisibility());
		// The file is written before the tap so the retry can read it; the mark on a failed cell
		// sends the picture again, and picture 10 then reaches Uploads.
		writePicture(10);
		cell(photos, 0).findViewById(R.id.iv_delete).performClick();
		waitFor(() -> this.server.state.getJSONObject("Uploads").has("10"));
	}

	@Test
	public void theAlbumTakesNineAtMostAndTheStripGivesOneBack() throws Exception {
		BaseActivity album = evaluationAndAlbum()[1];
		GridView grid = (GridView) album.findViewById(R.id.album_grid);
		// Ten taps, but the tenth is refused once nine are chosen.
		for (int position = 1; position <= 10; position++) {
			cell(grid, position).findViewById(R.id.image).performClick();
		}
		assertEquals("9/9", count(album));
		GridView strip = (GridView) album.findViewById(R.id.album_selected);
		assertEquals(9, strip.getAdapter().getCount());
		// The first strip entry is the last picture picked, cell 9, so its mark goes while cell 8
		// keeps its own, and cell 10 can then be picked.
		cell(strip, 0).performClick();
		assertEquals("8/9", count(album));
		assertEquals(View.GONE, cell(grid, 9).findViewById(R.id.selected_mark).getVisibility());
		assertEquals(View.VISIBLE, cell(grid, 8).findViewById(R.id.selected_mark).getVisibility());
		cell(grid, 10).findViewById(R.id.image).performClick();
		assertEquals("9/9", count(album));
		album.findViewById(R.id.album_done).performClick();
		java.util.ArrayList<EvaluationItem> chosen = shadowOf(album).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		// The result holds 10 entries for nine pictures; the last has type 3.
		assertEquals(10, chosen.size());
		assertEquals(3, chosen.get(9).type);
	}

	@Test
	public void theCameraCellTakesAPhotoOrSaysThatThereIsNoStorage() throws Exception {
		// With storage mounted, the camera cell starts an image capture that writes to camera.jpg
		// under a files folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity album = evaluationAndAlbum()[1];
		GridView grid = (GridView) album.findViewById(R.id.album_grid);
		cell(grid, 0).findViewById(R.id.image).performClick();
		Intent camera = shadowOf(album).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		assertTrue(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath().endsWith("/files/camera.jpg"));
		// With storage removed, the alert's message is the not-available text followed by the
		// storage state string.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		cell(grid, 0).findViewById(R.id.image).performClick();
		assertEquals(album.getString(R.string.sdcard_not_available_msg) + Environment.MEDIA_REMOVED,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
