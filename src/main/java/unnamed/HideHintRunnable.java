/*
 * Fades the hint view from fully opaque to transparent over one second, then marks it GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2639403.HtmlModeActivity;

/**
 * 滑动后提示隐藏
 */
public final class HideHintRunnable implements java.lang.Runnable
{
    private HtmlModeActivity activity;

    public HideHintRunnable(HtmlModeActivity activity)
    {
        this.activity=activity;
    }
    
    public final void run()
    {
        //定义动画效果
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        HtmlModeActivity.getHintView(this.activity).startAnimation(animation);//淡出提示
        // Visibility is set right after the animation starts, not when it ends.
        HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
    }
}
