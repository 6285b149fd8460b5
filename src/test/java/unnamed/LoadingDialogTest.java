/*
 * Checks that LoadingDialog shows its loading image with an animated background, and that the
 * animation runs after the dialog's window gains focus.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2639403.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
	@Test
	public void showsItsAnimatedImageWithThePinnedStyle() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		assertTrue(dialog.isShowing());
		ImageView image = dialog.findViewById(R.id.loadingImage);
		assertNotNull(image);
		assertTrue(image.getBackground() instanceof AnimationDrawable);
		// The focus callback is called directly, and the animation is checked afterwards.
		dialog.onWindowFocusChanged(true);
		assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
	}
}
