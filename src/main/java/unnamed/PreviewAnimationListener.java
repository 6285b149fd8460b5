/*
 * Turns the preview panel's arrow while the slide-in runs: 180 degrees at the start and 360 at the
 * end, which looks the same as no turn. setRotation needs API 11, so older devices skip both
 * steps.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener implements Animation.AnimationListener {
  private ImagePreviewClickListener owner;

  PreviewAnimationListener(ImagePreviewClickListener previewClickListener)
  {
    owner = previewClickListener;
  }

  public final void onAnimationEnd(Animation animation) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getPreviewArrow(owner.adapter.view).setRotation(360.0F);
  }

  public final void onAnimationRepeat(Animation animation) {
  }

  public final void onAnimationStart(Animation animation) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getPreviewArrow(owner.adapter.view).setRotation(180.0F);
  }
}
