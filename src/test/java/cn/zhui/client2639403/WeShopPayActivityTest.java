/*
 * Drives the payment screen opened by action 572 for order 1. Setup signs in as session LS-a,
 * dispatches the action, waits for the for-result start, checks its TID and builds the pay screen
 * from that intent. Tests tap a row of the payment-method list and read the alert that replaces
 * the progress dialog. They also cover success through PayChecker's test flag and the pay-later
 * path to the finish screen. Teardown clears that static flag so it cannot reach the next test.
 */
package cn.zhui.client2639403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.PayChecker;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopPayActivityTest extends ServerTestBase {
	private BaseActivity home;
	private WeShopPayActivity pay;

	@Before
	public void openThePayScreen() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		ActionItem item = new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("572").toString()));
		this.home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(this.home, item, null);
		// The dispatch starts the pay screen asynchronously, so the intent is only read once it is
		// queued.
		waitFor(() -> shadowOf(this.home).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(this.home).getNextStartedActivityForResult().intent;
		// getLongExtra falls back to 0, so a missing TID fails here rather than later.
		assertEquals(1, intent.getLongExtra("TID", 0));
		this.pay = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
	}

	@After
	public void unpaid() {
		// PayChecker's flag is static and lives on in the JVM, so a test that sets it true must
		// not leave it for the next one.
		PayChecker.setPaidForTest(false);
	}

	/**
	 * A fresh row built with a null convertView is clicked directly, so this works only while the
	 * row view itself carries the click handling; 0 is the wallet, 1 the card.
	 */
	private void tapMethod(int position) {
		ListView list = (ListView) this.pay.findViewById(R.id.pay_methods);
		list.getAdapter().getView(position, null, list).performClick();
	}

	/** The message of the alert that the screen shows, once its "Paying…" progress has given way. */
	private String alert() throws Exception {
		// ProgressDialog extends AlertDialog, so the latest alert dialog may still be the progress
		// one; the wait skips past it to the real message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void theWalletAnswersUnpaidAndTheCardAsksForItsPlugin() throws Exception {
		tapMethod(0);
		// The wallet answers with the cancelled code's message, the screen stays open and the
		// order remains unpaid on the server.
		assertEquals(this.pay.getString(R.string.alpay_error_6001), alert());
		assertFalse(this.pay.isFinishing());
		assertFalse(this.server.state.getJSONArray("Orders").getJSONObject(0).getBoolean("Paid"));
		// Clearing the latest dialog makes the next alert() wait for a new one instead of
		// returning the wallet alert again.
		ShadowAlertDialog.reset();
		tapMethod(1);
		assertEquals(this.pay.getString(R.string.cs_notice), alert());
	}

	@Test
	public void aCardPaymentThatTheServerRefusesClosesItsProgressAndSaysWhy() throws Exception {
		// Marking order index 0 paid makes the server refuse the card payment for order 1 with
		// that exact text.
		this.server.state.getJSONArray("Orders").getJSONObject(0).put("Paid", true);
		tapMethod(1);
		assertEquals("Order 1 is paid already", alert());
		// Any progress dialog shown on the way must be dismissed by the time the refusal shows.
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
	}

	@Test
	public void aPaymentThatGoesThroughEndsOnTheFinishScreen() throws Exception {
		// With the paid flag set, the wallet payment succeeds, the screen finishes with 60235 and
		// starts the finish screen for a result.
		PayChecker.setPaidForTest(true);
		tapMethod(0);
		waitFor(() -> this.pay.isFinishing());
		assertEquals(60235, shadowOf(this.pay).getResultCode());
		Intent finish = shadowOf(this.pay).getNextStartedActivityForResult().intent;
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, finish).setup().get();
		assertEquals(screen.getString(R.string.finish_ok), ((TextView) screen.findViewById(R.id.finish_result)).getText().toString());
	}

	@Test
	public void payingLaterAsksThenShowsTheOrderUnpaid() throws Exception {
		this.pay.findViewById(R.id.pay_later).performClick();
		// Confirming the pay-later prompt posts work to the main looper, which the idle call runs
		// before the checks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(this.pay.isFinishing());
		assertEquals(1, shadowOf(this.pay).getResultCode());
		Intent finish = shadowOf(this.pay).getNextStartedActivityForResult().intent;
		// The finish screen is an ActionItem of type 200003, and result code 1 marks the order as
		// left unpaid.
		assertEquals(200003, ((ActionItem) finish.getSerializableExtra("ActionItem")).type);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, finish).setup().get();
		assertEquals(screen.getString(R.string.finish_unpaid), ((TextView) screen.findViewById(R.id.finish_result)).getText().toString());
		screen.findViewById(R.id.finish_home).performClick();
		assertEquals(main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
