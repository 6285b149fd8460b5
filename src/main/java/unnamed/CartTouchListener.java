package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records which quantity field was touched so the adapter can restore its focus after rebinding.
 */
final class CartTouchListener
  implements View.OnTouchListener
{
  private OrderCartAdapter adapter;
  private int position;

  CartTouchListener(OrderCartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Action 1 is ACTION_UP; returning false lets the field handle the touch normally.
    if (event.getAction() == 1)
      this.adapter.selectedPosition = this.position;
    return false;
  }
}
