/*
 * Runnable that makes the category panel's container visible; PanelShowAnimationListener posts it
 * with a 400 ms delay.
 */
package unnamed;

import android.view.View;

final class PanelRevealTask implements Runnable {

	// fields
	private PanelShowAnimationListener listener;

	// constructor
	PanelRevealTask(PanelShowAnimationListener listener) {
		this.listener = listener;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		listener.panel.panel.setVisibility(View.VISIBLE);
	}
}
