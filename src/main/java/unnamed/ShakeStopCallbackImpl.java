/*
 * Stop callback that stops the shake view's shake detector, the counterpart of
 * ShakeStartCallbackImpl.
 */
package unnamed;

import cn.zhui.client2639403.view.CShakeView;

public final class ShakeStopCallbackImpl implements
		StopCallback {

	public ShakeStopCallbackImpl(CShakeView cshakeview) {
		shakeView = cshakeview;
	}

	public final void onStop() {
		CShakeView.getShakeDetector(shakeView).stop();
	}

	private CShakeView shakeView;
}
