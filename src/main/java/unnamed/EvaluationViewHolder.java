/*
 * Holds the photo, percent text, mask and retry button of one photo cell, so a recycled row needs
 * no new lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class EvaluationViewHolder {
  public View mask;
  public TextView percent;
  public ImageView photo;
  public ImageView deleteButton;

  EvaluationViewHolder(WeShopEvaluationAdapter evaluationAdapter) {
  }
}
