/*
 * Drives the receiver-address screens against the server: the address list reached through action
 * item 570, the add and edit form, the three-level city picker and the address detail. Each test
 * builds screens with Robolectric and catches the intent a screen starts for a result with opened.
 * It opens that intent as a new activity and hands results back up with receiveResult, because
 * Robolectric does not chain screens by itself. The server state is seeded with a session before
 * each test and read back to check what was saved. The request field carries the intent of the
 * last picker level that nextLevel opened.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CityItem;
import unnamed.JsonNode;
import unnamed.ReceiverInfo;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ReceiverAddressTest extends ServerTestBase {
	@Before
	public void signIn() throws Exception {
		// Maps the session string to user 1001 and makes the client send it, so requests count as
		// signed in; tests that later set loginStr to empty get the server's sign-in refusal
		// instead.
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	/** The screen that an activity opened for a result, once it has. */
	private static ShadowActivity.IntentForResult opened(BaseActivity from) throws Exception {
		// Peeking does not consume the started intent, so the wait can poll for a start that may
		// follow a server reply; getNext then takes it, so a second call on the same activity
		// returns the next screen started.
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		return shadowOf(from).getNextStartedActivityForResult();
	}

	private static BaseActivity open(Intent intent) {
		// Every screen here is a BaseActivity built from the intent handed in; setup runs it
		// through to resumed.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private BaseActivity addressList() throws Exception {
		// The list is reached the way the app reaches it: action item 570 from the server state is
		// dispatched from a blank home activity, and the intent that dispatch starts is opened as
		// the list.
		ActionItem item = new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("570").toString()));
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(home, item, null);
		return open(opened(home).intent);
	}

	private static View row(BaseActivity activity, int position, int id) {
		ListView list = (ListView) activity.findViewById(R.id.receiverList);
		// Asks the adapter for a fresh row view instead of a laid-out child, so rows can be read
		// and clicked without measuring the list.
		return list.getAdapter().getView(position, null, list).findViewById(id);
	}

	private static String text(BaseActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private JSONObject receiver(int index) throws Exception {
		// Reads the receiver as stored on the server; after a save it holds what the client sent.
		return this.server.state.getJSONArray("Receivers").getJSONObject(index);
	}

	@Test
	public void theListShowsTheReceiversAndReturnsTheChosenOne() throws Exception {
		BaseActivity list = addressList();
		assertEquals("1 Longjing Road", ((TextView) row(list, 0, R.id.receiver_address)).getText().toString());
		assertEquals("Alice Wang", ((TextView) row(list, 0, R.id.receiver_name)).getText().toString());
		assertEquals(View.VISIBLE, row(list, 0, R.id.default_flag).getVisibility());
		// The add button starts the form for a result with an ActionItem of type 211, the same
		// type addScreen gives the form below.
		list.findViewById(R.id.receiverAdd).performClick();
		assertEquals(211, ((ActionItem) opened(list).intent.getSerializableExtra("ActionItem")).type);
		// Choosing row 0 sets result code 10002 with that receiver's ReceiverInfo, id 1, and
		// finishes the list.
		row(list, 0, R.id.receiver_select).performClick();
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals(1, ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
		assertTrue(list.isFinishing());
	}

	@Test
	public void aReloadThatTheServerRefusesShowsItsMessage() throws Exception {
		BaseActivity list = addressList();
		list.findViewById(R.id.receiverAdd).performClick();
		Intent add = opened(list).intent;
		// The form is never opened; its request is kept only so a result can be delivered as if it
		// had saved. Result 10003, the code a saved form returns in the adding test, makes the
		// list reload, and the cleared session string makes that reload fail with the server's
		// message.
		UrlConfig.loginStr = "";
		shadowOf(list).receiveResult(add, 10003, null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please sign in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void unsignedUsersGetTheServersMessage() throws Exception {
		// Without a session the list's first load is refused, so the alert shows the server's text
		// and home starts no screen.
		UrlConfig.loginStr = "";
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(home, new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("570").toString())), null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please sign in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, shadowOf(home).peekNextStartedActivityForResult());
	}

	/** Taps a row of a city picker level. */
	private static void tapCity(BaseActivity level, int position) {
		ListView list = (ListView) level.findViewById(android.R.id.list);
		// performClick on a fresh row view reaches only a listener set on the row itself, not the
		// list's item click listener.
		list.getAdapter().getView(position, null, list).performClick();
	}

	/** Taps a row that loads the next level of the city picker, and opens that level. */
	private BaseActivity nextLevel(BaseActivity level, int position) throws Exception {
		tapCity(level, position);
		// The tapped row starts the next level for a result; the request is kept in the field
		// because passUp needs it to return that level's result.
		this.request = opened(level).intent;
		return open(this.request);
	}

	/** Hands a finished screen's result to the screen that opened it with the last request. */
	private static void passUp(BaseActivity to, Intent request, BaseActivity from) {
		// Stands in for the return Robolectric does not perform. Calls go innermost first, because
		// a level finishes only after its child's result reaches it.
		shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private Intent request;

	private BaseActivity addScreen(Intent intent, int type) {
		// Only the type is set on a bare ActionItem; the mode comes from the IsModify and IsFirst
		// extras.
		ActionItem item = new ActionItem();
		item.type = type;
		return open(intent.putExtra("ActionItem", item));
	}

	@Test
	public void addingChecksTheFieldsPicksTheAreaAndSavesOnTheServer() throws Exception {
		BaseActivity add = addScreen(new Intent().putExtra("IsModify", false).putExtra("IsFirst", false), 211);
		// Saving checks the fields in a fixed order (area, address, name, mobile, postcode), and
		// each attempt shows the toast for the first missing one.
		add.findViewById(R.id.receiverSave).performClick();
		assertEquals(add.getString(R.string.receiver_no_area), ShadowToast.getTextOfLatestToast());

		add.findViewById(R.id.receiverArea).performClick();
		Intent toProvinces = opened(add).intent;
		BaseActivity provinces = open(toProvinces);
		BaseActivity cities = nextLevel(provinces, 0);
		Intent toCities = this.request;
		// Row 3 of the cities level brings up the cities error alert instead of a next level, and
		// the test then goes on from row 1.
		tapCity(cities, 3);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(cities.getString(R.string.ws_cities_error_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		BaseActivity districts = nextLevel(cities, 1);
		// A district row ends the chain by finishing its level. Each parent finishes when its
		// child's result arrives, so the area reaches the form through three passUp calls.
		tapCity(districts, 2);
		assertTrue(districts.isFinishing());
		passUp(cities, this.request, districts);
		passUp(provinces, toCities, cities);
		assertTrue(provinces.isFinishing());
		passUp(add, toProvinces, provinces);
		assertEquals("Zhejiang", text(add, R.id.receiverProvince));
		assertEquals("Hangzhou", text(add, R.id.receiverCity));
		assertEquals("Xihu", text(add, R.id.receiverDistrict));

		add.findViewById(R.id.receiverSave).performClick();
		assertEquals(add.getString(R.string.receiver_no_address1), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.receiverAddress)).setText("8 Lake Street");
		add.findViewById(R.id.receiverSave).performClick();
		assertEquals(add.getString(R.string.receiver_no_name), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.receiverName)).setText("Alice Li");
		add.findViewById(R.id.receiverSave).performClick();
		assertEquals(add.getString(R.string.receiver_no_mobile), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.receiverMobile)).setText("+86 138 0000 0009");
		add.findViewById(R.id.receiverSave).performClick();
		assertEquals(add.getString(R.string.receiver_no_postcode), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.receiverPostCode)).setText("310000");
		// With every field filled, the save goes to the server. The form finishes with 10003 and
		// the new receiver, id 2, and the server stores the district id 1111 next to the typed
		// text.
		add.findViewById(R.id.receiverSave).performClick();
		waitFor(() -> add.isFinishing());
		assertEquals(10003, shadowOf(add).getResultCode());
		assertEquals(2, ((ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
		assertEquals(1111, receiver(1).getInt("District"));
		assertEquals("8 Lake Street", receiver(1).getString("Address"));
		assertEquals("+86 138 0000 0009", receiver(1).getString("MobileNumber"));
	}

	@Test
	public void theCityPickerShowsThePathAndItsRowsGoBack() throws Exception {
		// IsFirst is true here, unlike the adding test.
		BaseActivity add = addScreen(new Intent().putExtra("IsModify", false).putExtra("IsFirst", true), 211);
		add.findViewById(R.id.receiverArea).performClick();
		BaseActivity provinces = open(opened(add).intent);
		BaseActivity cities = nextLevel(provinces, 1);
		Intent toCities = this.request;
		BaseActivity districts = nextLevel(cities, 1);
		ListView list = (ListView) districts.findViewById(android.R.id.list);
		// Three rows: the back row at position 0 and two districts after it, so the second
		// district is item 2.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Xuanwu", ((CityItem) list.getAdapter().getItem(2)).name);
		// The first row goes back to the provinces: the districts and the cities close.
		tapCity(districts, 0);
		// Going back returns 10001. When the cities level receives it, it finishes too, while the
		// provinces stay open.
		assertEquals(10001, shadowOf(districts).getResultCode());
		passUp(cities, this.request, districts);
		assertTrue(cities.isFinishing());
		assertFalse(provinces.isFinishing());
		// At the cities, the province's row closes only that level.
		BaseActivity again = open(toCities);
		tapCity(again, 0);
		assertTrue(again.isFinishing());
		// Result 0 is Activity.RESULT_CANCELED.
		assertEquals(0, shadowOf(again).getResultCode());
	}

	@Test
	public void theDetailChangesTheAddressAndMakesItTheDefault() throws Exception {
		// The first receiver is stored as not default, so that submitting the detail has something
		// to change on the server.
		this.server.state.getJSONArray("Receivers").getJSONObject(0).put("IsDefault", false);
		BaseActivity list = addressList();
		// The row's edit button opens the detail for a result; the detail is filled from the
		// chosen receiver.
		row(list, 0, R.id.receiver_edit).performClick();
		Intent toDetail = opened(list).intent;
		BaseActivity detail = open(toDetail);
		assertEquals("Hangzhou", text(detail, R.id.receiverCity));
		assertEquals("1 Longjing Road", text(detail, R.id.receiverStreet));

		detail.findViewById(R.id.receiverEdit).performClick();
		// The detail's edit button opens the form already filled, district included.
		Intent toEdit = opened(detail).intent;
		BaseActivity edit = open(toEdit);
		assertEquals("Xihu", text(edit, R.id.receiverDistrict));
		((EditText) edit.findViewById(R.id.receiverAddress)).setText("2 Longjing Road");
		edit.findViewById(R.id.receiverSave).performClick();
		// The save is asynchronous, so the test waits for the form to finish before reading the
		// server.
		waitFor(() -> edit.isFinishing());
		assertEquals("2 Longjing Road", receiver(0).getString("Address"));
		// The form's result updates both the street and the district on the detail without
		// reopening it.
		passUp(detail, toEdit, edit);
		assertEquals("2 Longjing Road", text(detail, R.id.receiverStreet));
		assertEquals("Xihu", text(detail, R.id.receiverDistrict));

		// Submit marks the receiver as default on the server and finishes. The list reloads on the
		// detail's result, so its row shows the new street only after a wait.
		detail.findViewById(R.id.receiverSubmit).performClick();
		waitFor(() -> detail.isFinishing());
		assertTrue(receiver(0).getBoolean("IsDefault"));
		passUp(list, toDetail, detail);
		waitFor(() -> "2 Longjing Road".equals(((TextView) row(list, 0, R.id.receiver_address)).getText().toString()));
	}
}
