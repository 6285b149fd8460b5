/*
 * Inflates the phone sign-in layout. setup hands this view to listener classes for sending the
 * code, signing in and opening the policy and agreement. Those listeners read the phone and code
 * inputs, the send button and the main-thread handler through the static getters, so setup must
 * run before any click.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.DialogNoOpClickListener;
import unnamed.LoginClickListener3;
import unnamed.LoginSendCodeClickListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.UserAgreementClickListener;

/**
 * Sign-in with a phone number: the server sends a code to the number (the button counts down 60
 * seconds before it may send again), and the code signs the user in. The privacy policy and the
 * user agreement open from here.
 */
public class WeShopLoginView extends LinearLayout {
	/**
	 * Main-looper handler that getHandler offers to code that must touch these views from other
	 * threads.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;

	public WeShopLoginView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_login, this);
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		activity.showHeader(activity.getString(R.string.user_login), null);
		// The send button is looked up through the same getter that other classes use.
		getSendCodeButton(this).setOnClickListener(new LoginSendCodeClickListener(this));
		findViewById(R.id.phoneLogin).setOnClickListener(new LoginClickListener3(this));
		findViewById(R.id.privacyPolicy).setOnClickListener(new PrivacyPolicyClickListener(this));
		findViewById(R.id.userAgreement).setOnClickListener(new UserAgreementClickListener(this));
	}

	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The dialog is built on the given activity, not on this view's context; its OK button
		// listener receives the view.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DialogNoOpClickListener(view))
				.show();
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return (EditText) view.findViewById(R.id.phoneInput);
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return (EditText) view.findViewById(R.id.codeInput);
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return (Button) view.findViewById(R.id.sendCode);
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}
}
