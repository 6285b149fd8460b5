/*
 * Starts the app's main screen under Robolectric and waits for either an alert or a filled menu
 * grid. When a dialog is up and a user:password pair is given, it taps the dialog's positive
 * button and takes the login intent that follows. It builds LoginActivity from that intent, types
 * the credentials and submits, then hands the login's result code back to main. After a short
 * settle it prints the visible, non-empty texts of whichever is on top: a still-showing dialog, or
 * the main window.
 */
package cn.zhui.client2639403;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ServerTestBase;

/**
 * The start command (README): runs main under Robolectric against the stand-in server and prints
 * what the screen shows. With -Dlogin=user:password it signs in through the login screen first.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends ServerTestBase {
	@Test
	public void run() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The default is the empty string, which has no colon, so the sign-in branch below is
		// skipped unless a login property is set.
		String login = System.getProperty("login", "");
		// Whichever comes first ends the wait: any alert dialog, or the menu grid getting an
		// adapter.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				|| main.getMenuGrid(activity).getAdapter() != null);
		// A dialog alone is not enough to sign in; without credentials the code falls through and
		// prints that dialog at the end.
		if (ShadowAlertDialog.getLatestAlertDialog() != null && login.contains(":")) {
			print("Dialog", ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
			// getNextStartedActivityForResult also dequeues the request, and the same intent
			// object goes back in receiveResult below so the result reaches the matching request.
			Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
			// The credentials are split on every colon, so "bob:pa:ss" types "bob" and "pa"; a
			// value like "bob:" has only one part, and index 1 throws.
			LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
			((EditText) loginActivity.findViewById(R.id.usernameField)).setText(login.split(":")[0]);
			((EditText) loginActivity.findViewById(R.id.passwordField)).setText(login.split(":")[1]);
			loginActivity.findViewById(R.id.submitButton).performClick();
			waitFor(() -> loginActivity.isFinishing());
			// The result data is null; only LoginActivity's result code is passed back to main.
			shadowOf(activity).receiveResult(intent, shadowOf(loginActivity).getResultCode(), null);
			waitFor(() -> main.getMenuGrid(activity).getAdapter() != null);
		}
		Thread.sleep(500);
		waitFor(() -> true);
		// An earlier dialog that has since been dismissed is not printed; the main window is
		// printed instead.
		if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
			print("Dialog", ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
		} else {
			print("Screen", activity.getWindow().getDecorView());
		}
	}

	private static void print(String title, View root) {
		System.out.println("== " + title + " ==");
		printTexts(root);
	}

	private static void printTexts(View view) {
		// INVISIBLE and GONE views are skipped together with every descendant.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Button and EditText extend TextView, so their labels and typed text print too; empty
		// texts print nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		// Walks depth first in child order, so lines appear in layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
