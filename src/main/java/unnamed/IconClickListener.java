/*
 * Runs the icon's click action. When the task's list is not empty, its first entry is dispatched
 * as an ActionItem, any pending hint-hiding runnable is removed, and the hint view is hidden at
 * once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.HtmlModeActivity;

/**
 * 图标点击监听器
 */
final class IconClickListener implements View.OnClickListener
{
    private IconLoadTask task;
    
    IconClickListener(IconLoadTask task)
    {
        this.task=task;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (this.task.urls.size()>0)
        {
            //第一个ActionItem就是图标的点击后动作
            ActionDispatcher.dispatch(this.task.activity,(ActionItem) this.task.urls.get(0),null);
            //如果存在一个正在消失的提示，立刻关闭
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideHintRunnable(this.task.activity));
            HtmlModeActivity.getHintView(this.task.activity).setVisibility(View.GONE);
        }
    }
}
