/*
 * Callback that starts the shake view's shake detector whenever its action fires.
 */
package unnamed;

import cn.zhui.client2639403.view.CShakeView;

public final class ShakeStartCallbackImpl implements
		ActionCallback {

	public ShakeStartCallbackImpl(CShakeView cshakeview) {
		shakeView = cshakeview;
	}

	public final void onAction() {
		CShakeView.getShakeDetector(shakeView).start();
	}

	private CShakeView shakeView;
}
