/*
 * Runs the start-up sequence that decides whether a popup and then an ad are shown. Each visible
 * step is posted to gap.handler, and the sequence blocks in between on two latches from PhoneGap.
 * The popup latch is counted down here when no popup is due or no config exists, and the ad latch
 * is counted down here when no ad should show. ContinueRunnable is posted before waiting on the ad
 * latch, and FinishRunnable after it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2639403.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 决定是否显示广告
 */
public final class AdvPopupChecker implements Runnable
{
    final PhoneGap gap;

    public AdvPopupChecker(PhoneGap gap)
    {
        this.gap=gap;
    }
    
    @Override
    public final void run()
    {
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        
        SharedPreferences spf = this.gap.getSharedPreferences("login", Context.MODE_PRIVATE);
        // The store is installed before any read below, because every later getPrefsStore call
        // goes through it.
        PhoneGap.setPrefsStore(this.gap,new PrefsStore(spf));
        
        try
        {
            if (this.gap.appConfig != null)
            {
                //上次弹出时间加上弹出间隔（分钟）
                Date dt = fm.parse(PhoneGap.getPrefsStore(this.gap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // Example: a last popup at 10:00:00 with a 30-minute interval gives 10:30:00, so
                // the popup is due only once now is after that. The 1900 default makes the first
                // run due whenever a config exists.
                dt.setTime(dt.getTime() + this.gap.appConfig.popupIntervalMinutes * 1000 * 60);
                if (dt.before(now))
                {
                    //已超过间隔，可以弹出提示
                    this.gap.handler.post(new ShowPopupRunnable(this));
                }
                else
                {
                    //未到间隔，直接放行
                    PhoneGap.getPopupLatch().countDown();
                }
            }
            else
            {
                //没有配置，直接放行
                PhoneGap.getPopupLatch().countDown();
            }
            PhoneGap.getPopupLatch().await();
            //显示广告窗口
            if (PhoneGap.shouldShowAd(this.gap))
            {
                this.gap.handler.post(new ShowAdRunnable(this));
                //记录当前时间，意味着广告弹出了
                PhoneGap.getPrefsStore(this.gap).put("LastAdvPopupDate", fm.format(now));
            }
            else
            {
                PhoneGap.getAdLatch().countDown();
            }
            this.gap.handler.post(new ContinueRunnable(this));
            //由以上任何一种情况激发
            PhoneGap.getAdLatch().await();
            this.gap.handler.post(new FinishRunnable(this));
        }
        catch (Exception e)
        {
            // A parse failure or an interrupted await ends the sequence here, so FinishRunnable is
            // not posted.
            e.printStackTrace();
        }
    }
}
