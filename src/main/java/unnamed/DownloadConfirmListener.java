/*
 * Positive-button handler of the download prompt. It opens the requested URL with an ACTION_VIEW
 * intent, started from the activity reached through the parent listener's host.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
    private DownloadStartListener parent;
    
    private String url;

    DownloadConfirmListener(DownloadStartListener parent,String url)
    {
        this.parent=parent;
        
        this.url=url;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(url));
        this.parent.host.owner.activity.startActivity(viewIntent);
    }
}
