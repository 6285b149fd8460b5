/*
 * On any touch of the toolbar while the drag bar is enabled in config, it swaps the visible
 * toolbar for the drag bar and overlay; the reverse swap is in DragTouchListener's ACTION_UP case.
 * A touch down or up also gives the view focus, and the event is never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.HtmlModeActivity;

/**
 * 工具条触摸监听器
 */
final class ToolbarTouchListener implements View.OnTouchListener
{
    private ActivityHolder host;

    ToolbarTouchListener(ActivityHolder host)
    {
        this.host=host;
    }
    
    //触摸时隐藏工具条，显示拖拽条，并获取焦点
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        if (this.host.owner.activity.config.dragBarEnabled && HtmlModeActivity.getToolbar(this.host.owner.activity).getVisibility() == View.VISIBLE)
        {
            HtmlModeActivity.getToolbar(this.host.owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getDragBar(this.host.owner.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getDragOverlay(this.host.owner.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus())
                {
                    v.requestFocus();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
