/*
 * Tests ActionDispatcher and the request thread behind it against the test server, whose Calls
 * array lists the action requests in order. The tests cover a server action showing its message,
 * replies chaining further actions, and a failure with actions opening AlertDialogActivity whose
 * button runs one. They also check the alert activity's return modes and that shared items are
 * fetched and run. dialogMessage returns null unless the latest alert is showing, so waits on it
 * pass only once a message is visible.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.AlertDialogActivity;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest extends ServerTestBase {
	private BaseActivity activity() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	private ActionItem item(int id) throws Exception {
		// Item ids are looked up as string keys in the ActionItems object.
		return new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
	}

	private JSONArray calls() throws Exception {
		return this.server.state.getJSONArray("Calls");
	}

	private String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void serverActionIsCalledAndItsMessageShows() throws Exception {
		ActionDispatcher.dispatch(activity(), item(501), null);
		waitFor(() -> dialogMessage() != null);
		// The message shown comes from the server's reply. Calls entry 0 confirms that the request
		// named ActionID 501.
		assertEquals("Checked in, 1 day(s) in a row", dialogMessage());
		assertEquals("501", calls().getJSONObject(0).getString("ActionID"));
	}

	@Test
	public void uploadPostsItsFieldsAndFiles() throws Exception {
		BaseActivity activity = activity();
		ActionItem item = item(501);
		// The sourceId set on the item arrives as SourceID, beside the extra parameter string
		// "&Note=hi".
		item.sourceId = "77";
		// Builds the request thread directly with one three-byte file part named Photo. The server
		// records 3 under Files.Photo.
		new ResultFetchThread(new FilePart[] { new FilePart("a.jpg", new byte[] { 1, 2, 3 }, "Photo", "image/jpeg") },
				activity, item, "&Note=hi", null, LoadingDialog.create(activity)).start();
		waitFor(() -> dialogMessage() != null);
		JSONObject call = calls().getJSONObject(0);
		assertEquals("77", call.getString("SourceID"));
		assertEquals("hi", call.getString("Note"));
		assertEquals(3, call.getJSONObject("Files").getInt("Photo"));
	}

	@Test
	public void repliedActionsAreRunInTurn() throws Exception {
		// 502 replies with a single follow-up action (501); 503 with a list, whose first (501) runs.
		ActionDispatcher.dispatch(activity(), item(502), null);
		// 502 is called first and then its follow-up 501, making two calls.
		waitFor(() -> calls().length() == 2);
		ActionDispatcher.dispatch(activity(), item(503), null);
		// 503 and its first listed action 501 make calls 3 and 4. That second 501 call raises the
		// check-in count to 2.
		waitFor(() -> calls().length() == 4);
		assertEquals("501", calls().getJSONObject(3).getString("ActionID"));
		waitFor(() -> "Checked in, 2 day(s) in a row".equals(dialogMessage()));
	}

	@Test
	public void failureWithActionsOpensTheAlertActivityWhoseButtonRunsTheAction() throws Exception {
		BaseActivity activity = activity();
		ActionDispatcher.dispatch(activity, item(504), null);
		// The failing reply carries actions, so the alert activity is started with the message in
		// its Status extra.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(AlertDialogActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Please sign in first", intent.getStringExtra("Status"));

		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please sign in first", shadowOf(dialog).getMessage().toString());
		// The positive button runs the attached action, which appears as the second call, to 501.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> calls().length() == 2);
		assertEquals("501", calls().getJSONObject(1).getString("ActionID"));
	}

	@Test
	public void alertInResultModeReturnsItsCodeOrGoesHome() throws Exception {
		// With ReturnCode 2 the alert sets that code as its result and finishes.
		Intent intent = new Intent().putExtra("ReturnCode", 2).putExtra("Status", "Done");
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// waitFor(() -> true) idles the main looper once, so the work posted by the click
		// completes.
		waitFor(() -> true);
		assertEquals(2, shadowOf(alert).getResultCode());
		assertEquals(true, alert.isFinishing());

		// ReturnCode 8 instead starts main with RELOAD set to true.
		intent = new Intent().putExtra("ReturnCode", 8).putExtra("Status", "Reload");
		alert = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		Intent home = shadowOf(alert).getNextStartedActivity();
		assertEquals(cn.zhui.client2639403.main.class.getName(), home.getComponent().getClassName());
		assertEquals(true, home.getBooleanExtra("RELOAD", false));
	}

	@Test
	public void sharedItemGroupAndSingleItemAreLoadedAndRun() throws Exception {
		// Each of the three items leads to one call, and each wait comes before the next dispatch
		// so the calls stay in order. All three calls go to 501.
		ActionDispatcher.dispatch(activity(), item(507), null);
		waitFor(() -> calls().length() == 1);
		ActionDispatcher.dispatch(activity(), item(505), null);
		waitFor(() -> calls().length() == 2);
		ActionDispatcher.dispatch(activity(), item(506), null);
		waitFor(() -> calls().length() == 3);
		for (int i = 0; i < 3; i++) {
			assertEquals("501", calls().getJSONObject(i).getString("ActionID"));
		}
	}

	@Test
	public void unknownSharedItemOpensNothing() throws Exception {
		ActionItem shared = item(507);
		// 999 is an id the server's shared items do not contain.
		shared.actionParam = "999";
		ActionDispatcher.dispatch(activity(), shared, null);
		// The sleep gives the background fetch time to answer, since no event marks its end. The
		// looper is then idled, and no call or dialog may have appeared.
		Thread.sleep(300);
		waitFor(() -> true);
		assertEquals(0, calls().length());
		assertNull(dialogMessage());
	}
}
