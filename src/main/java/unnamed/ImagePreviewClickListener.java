/*
 * When a chat photo is tapped, finds the PhotoItem whose id matches the message's photoId in the
 * history view's photo list and shows it in the preview panel. The panel shows a square image
 * three fifths of the screen wide, a title and detail text, then slides down over 500 ms.
 * PreviewAnimationListener turns the arrow during the slide, and PreviewCloseClickListener slides
 * the panel away. Both reach the view through this listener's adapter field.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ImagePreviewClickListener implements View.OnClickListener {
  private ChatMessage message;
  final MessageHistoryAdapter adapter;

  ImagePreviewClickListener(MessageHistoryAdapter historyAdapter, ChatMessage chatMessage) {
    adapter = historyAdapter;
    message = chatMessage;
  }

  public final void onClick(View v) {
    // With no photo list loaded, the tap does nothing.
    if (WeShopMessageHistroyListView.getPhotoItems(adapter.view) == null) {
      return;
    }
    Iterator iterator = WeShopMessageHistroyListView.getPhotoItems(adapter.view).iterator();
    // A linear scan that shows only the first item with a matching id; if no item matches, the
    // panel is left unchanged.
    while (true) {
      if (!iterator.hasNext()) {
        return;
      }
      PhotoItem photoItem = (PhotoItem) iterator.next();
      if (photoItem.id == message.photoId) {
        // Side length in pixels. For example, a 1080 px wide screen gives 1080 * 3 / 5 = 648;
        // integer division drops any fraction.
        int i = adapter.activity.screenWidth * 3 / 5;
        WeShopMessageHistroyListView.getPreviewImage(adapter.view).getLayoutParams().width = i;
        WeShopMessageHistroyListView.getPreviewImage(adapter.view).getLayoutParams().height = i;
        WeShopMessageHistroyListView.getPreviewImage(adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);
        // Both the URL builder and the loader get i as width and height, with the activity's
        // defaultImage passed along.
        adapter.activity.imageLoader.display(adapter.activity, ApiClient.buildImageUrl(adapter.activity, photoItem.imageUrl, i, i), WeShopMessageHistroyListView.getPreviewImage(adapter.view), adapter.activity.defaultImage, i, i, null, 0);
        WeShopMessageHistroyListView.getPreviewTitle(adapter.view).setText(photoItem.title);
        WeShopMessageHistroyListView.getPreviewDetail(adapter.view).setText(photoItem.detail.toText());
        WeShopMessageHistroyListView.getPreviewPanel(adapter.view).setVisibility(View.VISIBLE);
        // slide the preview panel down from above the screen
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -1 * adapter.activity.screenHeight, 0.0F);
        animation.setAnimationListener(new PreviewAnimationListener(this));
        animation.setDuration(500L);
        WeShopMessageHistroyListView.getPreviewPanel(adapter.view).startAnimation(animation);
        // A close listener is set each time the preview opens; it slides the panel back up.
        WeShopMessageHistroyListView.getPreviewCloseButton(adapter.view).setOnClickListener(new PreviewCloseClickListener(this));
        return;
      }
    }
  }
}
