/*
 * Lets the user drag a view vertically, moving the drag bar with it, and restores the toolbar when
 * the finger lifts. The touch state lives in HtmlModeActivity. DOWN stores the raw Y and turns
 * dragging on, MOVE shifts both views by the change in raw Y since the stored value, and UP turns
 * dragging off. Each move is kept between 0 and getMaxBottom.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.HtmlModeActivity;

/**
 * 拖拽条的触摸监听器
*/
final class DragTouchListener implements View.OnTouchListener
{
    private ActivityHolder host;
    
    DragTouchListener(ActivityHolder host)
    {
        this.host=host;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(this.host.owner.activity,(int)event.getRawY());
                HtmlModeActivity.setTouchMoved(this.host.owner.activity,false);
                //被触摸到，改为拖动模式
                HtmlModeActivity.setDragging(this.host.owner.activity,true);
                break;
            case MotionEvent.ACTION_UP:
                //离开
                if (!HtmlModeActivity.isKeyboardShown(this.host.owner.activity) && HtmlModeActivity.getToolbar(this.host.owner.activity).getVisibility()!=View.VISIBLE)
                {
                    // The toolbar comes back only when the soft keyboard is not shown and the
                    // toolbar is still hidden; the drag bar and overlay are then hidden in its
                    // place.
                    HtmlModeActivity.getToolbar(this.host.owner.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getDragBar(this.host.owner.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getDragOverlay(this.host.owner.activity).setVisibility(View.GONE);
                }
                //结束拖动
                HtmlModeActivity.setDragging(this.host.owner.activity,false);
              break;
            case MotionEvent.ACTION_MOVE:
              // Raw Y is screen-based, so the offset does not change as the view itself moves. For
              // example, a stored Y of 400 and a current Y of 412 give an offset of 12.
              int offset = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.host.owner.activity);//旧坐标计算偏移
              int barLeft = HtmlModeActivity.getDragBar(this.host.owner.activity).getLeft();
              int left = v.getLeft();
              int top = v.getTop() + offset;
              int barRight = HtmlModeActivity.getDragBar(this.host.owner.activity).getRight();
              int right = v.getRight();
              int bottom = v.getBottom() + offset;
              //仅当移动超过5像素时才拖动
              if (HtmlModeActivity.isDragging(this.host.owner.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5))
              {
                  //保证不会越过顶部
                  if (top < 0)
                  {
                      // Example: a height of 80 and a top of -15 clamp to top 0 and bottom 80,
                      // which keeps the height.
                      bottom = v.getHeight();
                      top = 0;
                  }
                  //保证不会越过底部
                  if (bottom > HtmlModeActivity.getMaxBottom(this.host.owner.activity))
                  {
                      // Example: a max bottom of 1000, a height of 80 and a bottom of 1012 give
                      // bottom 1000 and top 920.
                      bottom = HtmlModeActivity.getMaxBottom(this.host.owner.activity);
                      top = bottom - v.getHeight();
                  }
                  //设置位置
                  v.layout(left, top, right, bottom);
                  // The bar takes the same top and bottom but keeps its own left and right, which
                  // were read before the move.
                  HtmlModeActivity.getDragBar(this.host.owner.activity).layout(barLeft, top, barRight, bottom);
                  // The stored Y advances only when a move is applied, so moves of 5 pixels or
                  // less add up until they pass the threshold.
                  HtmlModeActivity.setLastTouchY(this.host.owner.activity,(int) event.getRawY());//更新坐标
              }
              
              break;
            default:
              break;
        }
        // The event is not consumed here, so it still goes on to the view's own onTouchEvent.
        return false;
    }
}
