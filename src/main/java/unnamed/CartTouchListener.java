/*
 * Records which cart row's quantity field was last touched, so the adapter can give focus back to
 * that row when it binds rows again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class CartTouchListener
  implements View.OnTouchListener
{
  private OrderCartAdapter adapter;
  /**
   * Row index captured when the row was bound.
   */
  private int position;

  CartTouchListener(OrderCartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Returning false lets the field handle the touch normally.
    if (event.getAction() == MotionEvent.ACTION_UP)
      this.adapter.selectedPosition = this.position;
    return false;
  }
}
