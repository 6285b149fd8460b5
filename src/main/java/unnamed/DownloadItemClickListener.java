/*
 * Each click starts a new ImageDownloadTask for the viewer's current image URL, which is read from
 * ImageViewerActivity.getImageUrl.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.ImageViewerActivity;

final class DownloadItemClickListener implements View.OnClickListener
{
    private ImageGridAdapter adapter;

    DownloadItemClickListener(ImageGridAdapter adapter)
    {
        this.adapter=adapter;
    }
    
    @Override
    public final void onClick(View v)
    {
        new ImageDownloadTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
    }
}
