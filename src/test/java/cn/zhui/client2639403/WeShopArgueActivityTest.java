/*
 * Drives the complaint screen for an order. Before each test a session is registered on both
 * server and client, a complaint action for order TID 3 is dispatched, and the screen it starts
 * for a result is built. The tests send a message and check the server's order record and the
 * result code. They also stop the server to see the failure alert, and submit nothing to see the
 * refusal text.
 */
package cn.zhui.client2639403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopArgueActivityTest extends ServerTestBase {
	private WeShopArgueActivity argue;

	@Before
	public void openTheComplaint() throws Exception {
		// The server maps session "LS-a" to user 1001, and UrlConfig.loginStr makes the client
		// send that same session, so the two must match.
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		ActionItem complain = new ActionItem();
		complain.type = ActionDispatcher.TYPE_COMPLAINT;
		// TID 3 lands on Orders index 2 in the first test, so orders are counted from 1 there.
		complain.actionParam = "&TID=3";
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(order, complain, null);
		Intent intent = shadowOf(order).getNextStartedActivityForResult().intent;
		this.argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
	}

	@Test
	public void aComplaintGoesToTheOrderAndReturnsChanged() throws Exception {
		((EditText) this.argue.findViewById(R.id.argue_message)).setText("The cups came broken");
		this.argue.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> this.argue.isFinishing());
		// 60235 is the result code a sent complaint returns; the pay screen's success returns the
		// same code.
		assertEquals(60235, shadowOf(this.argue).getResultCode());
		// The message is stored as the first entry in that order's Complaints array.
		assertEquals("The cups came broken", this.server.state.getJSONArray("Orders").getJSONObject(2)
				.getJSONArray("Complaints").getString(0));
	}

	@Test
	public void aComplaintThatCannotBeSentSaysSo() throws Exception {
		((EditText) this.argue.findViewById(R.id.argue_message)).setText("The cups came broken");
		// The server is stopped only after the screen is open, so just the submit request fails.
		this.server.stop();
		this.argue.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(this.argue.getString(R.string.network_exception),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// On failure the progress dialog is closed and the screen stays open for another try.
		assertFalse(WeShopArgueActivity.getProgressDialog(this.argue).isShowing());
		assertFalse(this.argue.isFinishing());
	}

	@Test
	public void anEmptyComplaintIsRefusedWithTheServersWord() throws Exception {
		// The message field is left empty; the expected toast is a literal text, not a string
		// resource.
		this.argue.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> "Please say what went wrong".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(this.argue.isFinishing());
		// The close button finishes the screen without sending anything.
		this.argue.findViewById(R.id.argue_close).performClick();
		assertEquals(true, this.argue.isFinishing());
	}
}
