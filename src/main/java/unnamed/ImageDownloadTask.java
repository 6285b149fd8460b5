/*
 * Downloads the original of an image into the external Download folder and reports the outcome
 * with toasts. The constructor checks that external storage is mounted, creates the folder and
 * names the file by a hash of the URL. The background step asks HttpClient.download to fetch the
 * image through an image service with the common parameters appended. onPostExecute shows the
 * returned text only when no exception occurred.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client2639403.R;

import java.io.File;

public final class ImageDownloadTask extends AsyncTask
{
    private boolean success = false;
    private String url, filePath, result;
    private Context context;

    public ImageDownloadTask(Context context, String url)
    {
        this.context=context;
        this.url = url;
        
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            File dasdcard = new File("/sdcard/Download/");
            dasdcard.mkdirs();
            this.filePath = "/sdcard/Download/" + DensityUtil.hash(url);
            Toast.makeText(context, context.getString(R.string.browerdownload), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(context, context.getString(R.string.downloadhint), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final Object doInBackground(Object... args)
    {
        try
        {
            this.result = HttpClient.download(context, "http://apiimg.imagehost.example/utility/ImageShow.ashx?ShowOrg=1&U=" + url + UrlConfig.getCommonParams(this.context), this.filePath);
            this.success = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The boolean is also the task's result, but onPostExecute reads the field instead.
        return this.success;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        if (this.success)
        {
            Toast.makeText(context, context.getString(R.string.download) + "：" + result, Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(obj);
    }
}
