/*
 * Drives screens that forms and comments build from server-defined actions. open() registers
 * session LS-a, dispatches an action, waits for the for-result start and builds a BaseActivity
 * from that intent. find collects views of one type in layout order, button picks one by its exact
 * label, and lastCall reads the newest entry of the server's Calls log. Tests fill a feedback form
 * and check the posted fields, cap a comment at 140 characters, and feed the camera and file
 * pickers into the upload. The last test checks a closed form's status screen and an embedded
 * ActionView whose load falls back to a three-item list.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.FileListActivity;
import cn.zhui.client2639403.ImageViewDialogActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.AlertDialogActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ActionViewTest extends ServerTestBase {
	private ActionItem item(int id) throws Exception {
		return new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
	}

	/** Dispatches the form action from a screen and opens the screen that its task asks for. */
	private BaseActivity open(int id) throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item(id), null);
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		waitFor(() -> true);
		return form;
	}

	/**
	 * Pre-order depth first, root included, so the indexes used by the tests follow the order of
	 * the layout; out is returned so a call can start with a new list.
	 */
	private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
		if (type.isInstance(view)) {
			out.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), type, out);
			}
		}
		return out;
	}

	/**
	 * The first button whose label equals the text wins; with none, the test fails with the
	 * missing label.
	 */
	private static Button button(View root, String text) {
		for (Button button : find(root, Button.class, new ArrayList<Button>())) {
			if (text.equals(button.getText().toString())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * Reads the last entry; with an empty Calls array the index is -1 and getJSONObject throws.
	 */
	private JSONObject lastCall() throws Exception {
		return this.server.state.getJSONArray("Calls").getJSONObject(this.server.state.getJSONArray("Calls").length() - 1);
	}

	@Test
	public void formShowsItsRowsAndPostsItsValues() throws Exception {
		// Fields 3 and 4 get new choice values before the form loads, so the posted Tags and Reach
		// show those values.
		JSONArray fields = this.server.state.getJSONObject("Forms").getJSONObject("601").getJSONArray("Fields");
		fields.getJSONObject(3).getJSONArray("Choices").getJSONObject(1).put("Value", "not urgent");
		fields.getJSONObject(4).getJSONArray("Choices").getJSONObject(0).put("Value", "email");
		BaseActivity form = open(540);
		View root = form.contentLayout;
		List<String> texts = new ArrayList<String>();
		for (TextView text : find(root, TextView.class, new ArrayList<TextView>())) {
			texts.add(text.getText().toString());
		}
		assertTrue(texts.toString(), texts.contains("Signed in as Alice"));
		List<EditText> inputs = find(root, EditText.class, new ArrayList<EditText>());
		inputs.get(0).setText("Late parcel");
		inputs.get(1).setText("It came a week late.");
		// Choice 1 of the only spinner is posted as Topic "goods".
		find(root, Spinner.class, new ArrayList<Spinner>()).get(0).setSelection(1);
		List<CheckBox> boxes = find(root, CheckBox.class, new ArrayList<CheckBox>());
		// Box 0 is checked and then cleared, so only box 1 adds to Tags ("not urgent,") and boxes
		// 2 and 3 add to Reach ("email,mail,"); each value carries a trailing comma.
		boxes.get(0).setChecked(true);
		boxes.get(1).setChecked(true);
		boxes.get(0).setChecked(false);
		boxes.get(2).setChecked(true);
		boxes.get(3).setChecked(true);
		button(root, "Send feedback").performClick();
		// Sending ends with an alert, whose message holds the feedback number the server gave.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		JSONObject call = lastCall();
		assertEquals("Late parcel", call.getString("Subject"));
		assertEquals("goods", call.getString("Topic"));
		assertEquals("not urgent,", call.getString("Tags"));
		assertEquals("email,mail,", call.getString("Reach"));
		assertEquals("It came a week late.", call.getString("Content"));
		assertEquals("Thanks, feedback #1 received",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void commentCountsAndStopsAt140Characters() throws Exception {
		BaseActivity form = open(541);
		// Typing 150 characters keeps only 140 and turns the counter opaque red, 0xffff0000.
		EditText input = (EditText) form.findViewById(R.id.comment_content);
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < 150; i++) {
			words.append('a');
		}
		input.setText(words);
		assertEquals(140, input.getText().length());
		assertEquals(0xffff0000, ((TextView) form.findViewById(R.id.introwords)).getCurrentTextColor());
		// "Lovely guide" is 12 characters, so the counter reads 12/140.
		input.setText("Lovely guide");
		assertEquals("12/140", ((TextView) form.findViewById(R.id.introwords)).getText().toString());
		form.findViewById(R.id.btn_c_post).performClick();
		// Exactly one call is expected, carrying the text and the SourceID 77 that comes with
		// action 541.
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		assertEquals("Lovely guide", lastCall().getString("Content"));
		assertEquals("77", lastCall().getString("SourceID"));
	}

	@Test
	public void photoAndFilePickersFeedTheUpload() throws Exception {
		// Mounted external storage is set before the form opens; the camera intent then carries an
		// output URI.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity form = open(540);
		View root = form.contentLayout;
		button(root, form.getString(R.string.take_photo)).performClick();
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The test stands in for the camera by writing 4 bytes to the output path, then answers
		// RESULT_OK with no data since the photo is already at that path.
		File photo = new File(((Uri) camera.getParcelableExtra("output")).getPath());
		FileOutputStream out = new FileOutputStream(photo);
		out.write(new byte[] { 1, 2, 3, 4 });
		out.close();
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
		View clear = button(root, form.getString(R.string.clear_photo));
		assertEquals(View.VISIBLE, clear.getVisibility());

		// The file pick goes to FileListActivity, and its answer is a file URI whose name the form
		// shows.
		button(root, form.getString(R.string.pick_file)).performClick();
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(FileListActivity.class.getName(), pick.getComponent().getClassName());
		File file = new File(form.getFilesDir(), "notes.txt");
		out = new FileOutputStream(file);
		out.write("hello".getBytes());
		out.close();
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertEquals("notes.txt", ((TextView) form.findViewById(R.id.selectedFile)).getText().toString());

		button(root, "Send feedback").performClick();
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		// The upload reports each part by size: 4 bytes for the photo and 5 for "hello".
		assertEquals(4, lastCall().getJSONObject("Files").getInt("Photo"));
		assertEquals(5, lastCall().getJSONObject("Files").getInt("File"));

		// Clearing hides the clear button, and tapping the first ImageView opens the picture
		// dialog.
		clear.performClick();
		assertEquals(View.GONE, clear.getVisibility());
		find(root, android.widget.ImageView.class, new ArrayList<android.widget.ImageView>()).get(0).performClick();
		assertEquals(ImageViewDialogActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closedFormShowsItsStatusAndEmbeddedFailureOffersRetry() throws Exception {
		// Action 542 is a closed form, so dispatching it starts only AlertDialogActivity for a
		// result.
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item(542), null);
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		assertEquals(AlertDialogActivity.class.getName(),
				shadowOf(from).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// The same action loaded into an ActionView on the screen shows a three-item list instead.
		ActionView embedded = new ActionView(from);
		from.contentLayout.addView(embedded);
		embedded.load(from, item(542), null, 0);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, choices.getListView().getAdapter().getCount());
		// Form 699 is given the content of form 602 before item 1 is chosen; the wait then expects
		// the comment field to appear inside the embedded view.
		this.server.state.getJSONObject("Forms").put("699", this.server.state.getJSONObject("Forms").get("602"));
		shadowOf(choices).clickOnItem(1);
		waitFor(() -> embedded.findViewById(R.id.comment_content) != null);
	}
}
