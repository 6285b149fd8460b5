package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.view.CShakeView;

/**
 * Shows the shake error dialog, which has a single cancel button.
 */
public final class ShakeErrorDialogRunnable implements Runnable {

	public ShakeErrorDialogRunnable(CShakeView cshakeview) {
		shakeView = cshakeview;
	}

	public final void run() {
		// A dialog that fails to show is only logged, so the error is not shown to the user.
		try{
			(new AlertDialog.Builder(CShakeView.getActivity(shakeView))
					.setIcon(2130837662).setTitle(2131165224).setMessage(
							2131165404)).setNegativeButton(2131165225,
					new ShakeErrorDialogCancelListener(this)).show();
		}  catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private CShakeView shakeView;
}
