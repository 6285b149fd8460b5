package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.HtmlModeActivity;

/**
 * 拖拽条的触摸监听器
*/
final class DragTouchListener implements View.OnTouchListener
{
    /**
     * Activity holder shared with the other listeners; every view and state lookup goes through
     * its owner.
     */
    private ActivityHolder host;
    
    DragTouchListener(ActivityHolder host)
    {
        this.host=host;
    }
    
    /**
     * Always returns false, so the event still reaches the view's other handlers after the drag is
     * applied.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used because the view moves under the finger, and view-relative
                // Y would shift with it.
                HtmlModeActivity.setLastTouchY(this.host.owner.activity,(int)event.getRawY());
                HtmlModeActivity.setTouchMoved(this.host.owner.activity,false);
                //被触摸到，改为拖动模式
                HtmlModeActivity.setDragging(this.host.owner.activity,true);
                break;
            case MotionEvent.ACTION_UP:
                //离开
                if (!HtmlModeActivity.isKeyboardShown(this.host.owner.activity) && HtmlModeActivity.getToolbar(this.host.owner.activity).getVisibility()!=View.VISIBLE)
                {
                    // The toolbar comes back only when the keyboard is hidden and the toolbar is
                    // not already visible.
                    HtmlModeActivity.getToolbar(this.host.owner.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getDragBar(this.host.owner.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getDragOverlay(this.host.owner.activity).setVisibility(View.GONE);
                }
                //结束拖动
                HtmlModeActivity.setDragging(this.host.owner.activity,false);
              break;
            case MotionEvent.ACTION_MOVE:
              // Offset since the last applied move. For example, a last Y of 300 and a current Y
              // of 312 gives 12.
              int tag = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.host.owner.activity);//旧坐标计算偏移
              int p1 = HtmlModeActivity.getDragBar(this.host.owner.activity).getLeft();
              int p2 = v.getLeft();
              int p3 = v.getTop() + tag;
              int p4 = HtmlModeActivity.getDragBar(this.host.owner.activity).getRight();
              int p5 = v.getRight();
              int p6 = v.getBottom() + tag;
              //仅当移动超过5像素时才拖动
              if (HtmlModeActivity.isDragging(this.host.owner.activity) && (Math.abs(p3 - v.getTop()) > 5 || Math.abs(p6 - v.getBottom()) > 5))
              {
                  //保证不会越过顶部
                  if (p3 < 0)
                  {
                      // Clamping to the top keeps the height. A 40 px bar pushed to -8 becomes
                      // 0..40.
                      p6 = 0 + v.getHeight();
                      p3 = 0;
                  }
                  //保证不会越过底部
                  if (p6 > HtmlModeActivity.getMaxBottom(this.host.owner.activity))
                  {
                      // The bottom is clamped to the maximum and the top follows, so the height
                      // stays unchanged.
                      p6 = HtmlModeActivity.getMaxBottom(this.host.owner.activity);
                      p3 = p6 - v.getHeight();
                  }
                  //设置位置
                  v.layout(p2, p3, p5, p6);
                  // The drag bar takes the same top and bottom as v but keeps its own left and
                  // right.
                  HtmlModeActivity.getDragBar(this.host.owner.activity).layout(p1, p3, p4, p6);
                  // Last Y updates only when a move was applied, so small moves add up until they
                  // pass 5 pixels.
                  HtmlModeActivity.setLastTouchY(this.host.owner.activity,(int) event.getRawY());//更新坐标
              }
              
              break;
            default:
              break;
        }
        return false;
    }
}
