/*
 * Robolectric tests for the phone login screen (item 568) and the user info screen (item 569),
 * each opened by dispatching the item from a blank BaseActivity and building the started activity.
 * Phone login checks the number locally with toasts and asks the server for a code, which the
 * server stores under "PhoneCodes". It then counts down on a disabled send button, rejects a wrong
 * code, and signs in with the stored code, which finishes the screen and sets
 * MyApplication.userId. Other tests cover an unreachable server, the policy links, and the user
 * info shown for the signed-in session.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.HtmlModeActivity;
import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginAndUserInfoTest extends ServerTestBase {
	private BaseActivity open(int id) throws Exception {
		ActionItem item = new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item, null);
		// Takes the intent at once without polling, which relies on the dispatch starting the
		// activity before it returns.
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void phoneLoginChecksTheNumberSendsACodeAndSignsInWithIt() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		BaseActivity activity = open(568);
		EditText phone = (EditText) activity.findViewById(R.id.phoneInput);
		activity.findViewById(R.id.sendCode).performClick();
		// An empty number is rejected with a toast before any request is made.
		assertEquals(activity.getString(R.string.weshop_login_phone_empty_warning), ShadowToast.getTextOfLatestToast());
		phone.setText("1380000000");
		activity.findViewById(R.id.sendCode).performClick();
		// "1380000000" has 10 digits and gets the digit-count warning. The 11-digit number that
		// follows is accepted and sent.
		assertEquals(activity.getString(R.string.weshop_login_phone_count_warning), ShadowToast.getTextOfLatestToast());
		phone.setText("13800000002");
		activity.findViewById(R.id.sendCode).performClick();
		waitFor(() -> this.server.state.getJSONObject("PhoneCodes").has("13800000002"));
		// While the countdown runs, the button's text starts with "Again in" and the button stays
		// disabled.
		waitFor(() -> ((TextView) activity.findViewById(R.id.sendCode)).getText().toString().startsWith("Again in"));
		assertFalse(activity.findViewById(R.id.sendCode).isEnabled());

		((EditText) activity.findViewById(R.id.codeInput)).setText("000000");
		activity.findViewById(R.id.phoneLogin).performClick();
		waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
		// The right code is read from the server state, where the send request stored it under the
		// phone number.
		String code = this.server.state.getJSONObject("PhoneCodes").getString("13800000002");
		((EditText) activity.findViewById(R.id.codeInput)).setText(code);
		activity.findViewById(R.id.phoneLogin).performClick();
		waitFor(() -> activity.isFinishing());
		// The phone belongs to user 1002, not the session's 1001. After sign-in the app's user id
		// is the phone's user, and the user info opened next shows that user.
		assertEquals(1002, MyApplication.userId);

		// The app's next calls act as the phone's user.
		BaseActivity info = open(569);
		waitFor(() -> ((TextView) info.findViewById(R.id.userName)).getText().length() > 0);
		assertEquals("Bob", ((TextView) info.findViewById(R.id.userName)).getText().toString());
	}

	@Test
	public void aPhoneLoginThatCannotReachTheServerSaysSo() throws Exception {
		BaseActivity activity = open(568);
		((EditText) activity.findViewById(R.id.phoneInput)).setText("13800000002");
		((EditText) activity.findViewById(R.id.codeInput)).setText("123456");
		// Stopping the server before the tap makes the login request fail. The screen shows the
		// network exception message in a dialog and stays open.
		this.server.stop();
		activity.findViewById(R.id.phoneLogin).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(activity.getString(R.string.network_exception),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void policyLinksOpenTheirPageOrSayThereIsNone() throws Exception {
		MyApplication.privacyPolicyUrl = "http://www.shopclient.example/privacy.html";
		// With a privacy URL set and no agreement URL, the first link opens HtmlModeActivity with
		// the URL in the "Url" extra. The second shows the no-data toast.
		MyApplication.userAgreementUrl = "";
		BaseActivity activity = open(568);
		activity.findViewById(R.id.privacyPolicy).performClick();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(HtmlModeActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.shopclient.example/privacy.html", page.getStringExtra("Url"));
		activity.findViewById(R.id.userAgreement).performClick();
		assertEquals(activity.getString(R.string.global_no_data), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userInfoShowsTheSignedInUser() throws Exception {
		// The session maps to user 1001, whose name, id and signature the screen shows.
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		BaseActivity activity = open(569);
		waitFor(() -> ((TextView) activity.findViewById(R.id.userName)).getText().length() > 0);
		assertEquals("Alice", ((TextView) activity.findViewById(R.id.userName)).getText().toString());
		assertEquals("1001", ((TextView) activity.findViewById(R.id.userId)).getText().toString());
		assertEquals("Green tea lover", ((TextView) activity.findViewById(R.id.userSignature)).getText().toString());
	}
}
