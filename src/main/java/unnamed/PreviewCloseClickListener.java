/*
 * Closes the image preview by sliding its panel up by one screen height over 500 ms, the reverse
 * of the opening slide.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

final class PreviewCloseClickListener implements View.OnClickListener {
  private ImagePreviewClickListener owner;

  PreviewCloseClickListener(ImagePreviewClickListener previewListener) {
    owner = previewListener;
  }

  public final void onClick(View v) {
    // For example, on a 1920 px tall screen the panel moves from 0 to -1920.
    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * owner.adapter.activity.screenHeight);
    animation.setDuration(500L);
    WeShopMessageHistroyListView.getPreviewPanel(owner.adapter.view).startAnimation(animation);
    WeShopMessageHistroyListView.getPreviewPanel(owner.adapter.view).setVisibility(View.GONE);
  }
}
