/*
 * Opens ImageViewerActivity with the dialog's SourceID as an extra, then finishes the dialog
 * activity so that the viewer takes its place in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.ImageViewDialogActivity;
import cn.zhui.client2639403.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener
{
    private ImageViewDialogActivity activity;
    
    public OpenViewerClickListener(ImageViewDialogActivity activity)
    {
        this.activity=activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        Intent i=new Intent(this.activity,ImageViewerActivity.class);
        i.putExtra("SourceID",ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(i);
        this.activity.finish();
    }
}
