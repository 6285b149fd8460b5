/*
 * Callback that receives each motion event its owner forwards to it.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchHandler {
	void handleTouch(MotionEvent event);
}
