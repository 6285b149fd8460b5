/*
 * Loads the page icon in the background, using a PNG cache in app-private files that is keyed by a
 * hash of the URL, and shows it on the UI thread. On a cache miss it downloads the bitmap, scales
 * it to 60% of the display width while keeping the aspect ratio, and writes the scaled copy to the
 * cache. onPostExecute sets the bitmap, adds the click listener when iconMode is 0, marks the icon
 * as loaded, and counts down the load latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2639403.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 在新的线程中加载图标
 */
public final class IconLoadTask extends AsyncTask
{
	final HtmlModeActivity activity;
    private Context context;
    private ImageView iconView;
    /**
     * Action items for the icon; IconClickListener dispatches the first one.
     */
    ArrayList urls;
    
    public IconLoadTask(HtmlModeActivity activity,Context context, ImageView iconView, ArrayList urls)
    {
        this.activity=activity;
        this.context=context;
        this.iconView = iconView;
        
        this.urls=urls;
    }

    @Override
    protected final Object doInBackground(Object... args)
    {
        // Only the first argument is used, as the icon URL.
        return this.loadIcon((String[]) args);
    }
    
    @Override
    protected final void onPostExecute(Object item)
    {
        Bitmap result = (Bitmap) item;
        if (result != null)
        {
            //防止没有就返回空
            this.iconView.setImageBitmap(result);
            if (this.activity.pageInfo.iconMode==0)
            {
                this.iconView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setIconLoaded(this.activity,true);
        }
        // The latch is counted down even when no bitmap came back, so whatever waits on it is
        // released after a failure too.
        HtmlModeActivity.getLoadLatch().countDown();//标识处理完毕
    }

    private Bitmap loadIcon(String... urls)
    {
        Bitmap result = null;
        try
        {
            String url = urls[0];
            String cacheFileName="ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";//文件名称
            //先检测一下缓存文件是否存在，存在则读入
            boolean refresh=true;//默认刷新
            if (this.activity.getFileStreamPath(cacheFileName).exists())
            {
                refresh=false;//已存在
                // decodeFile returns null for a file it cannot decode; result then stays null and
                // no download is tried.
                result=BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheFileName).getAbsolutePath());
            }
            if (refresh)
            {
                Bitmap original = HttpClient.loadBitmap(this.context, url);
                
                int oldh=original.getHeight();
                int oldw=original.getWidth();
                
                //再缩小
                int idealWidth=this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                
                // Example: a 400x200 image on a display 1080 pixels wide gives a width of 648 and
                // a height of 200*648/400 = 324.
                int idealHeight=oldh * idealWidth / oldw;
        
                Bitmap resizedImage = Bitmap.createScaledBitmap(original, idealWidth, idealHeight, true);
                // Scaling returns the original itself when it already has the width; it is kept
                // then.
                if (resizedImage != original)
                    original.recycle();
                result=resizedImage;
                
                // Mode 0 is MODE_PRIVATE, which replaces any existing file of that name.
                FileOutputStream fout = this.activity.openFileOutput(cacheFileName, 0);
                // PNG is lossless, so the quality value 90 has no effect.
                resizedImage.compress(Bitmap.CompressFormat.PNG, 90, fout);
                fout.close();
            }
        }
        catch (Exception e)
        {
            // After a failure the method returns whatever result held. Once scaling is done,
            // result is already set even if the cache write then fails.
            e.printStackTrace();
        }
        return result;
    }
}
