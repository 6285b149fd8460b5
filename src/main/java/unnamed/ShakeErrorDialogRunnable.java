/*
 * Shows a notice dialog on the shake view's activity with the fixed shake error message and a
 * single cancel button. If building or showing the dialog throws, the exception is printed and
 * nothing else happens.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {

	public ShakeErrorDialogRunnable(CShakeView cshakeview) {
		shakeView = cshakeview;
	}

	public final void run() {
		try{
			(new AlertDialog.Builder(CShakeView.getActivity(shakeView))
					.setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).setMessage(
							R.string.shake_error_message)).setNegativeButton(R.string.button_cancel_label,
					new ShakeErrorDialogCancelListener(this)).show();
		}  catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private CShakeView shakeView;
}
