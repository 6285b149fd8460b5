/*
 * When external storage is mounted, makes sure a camera.jpg file exists under the app's
 * Android/data files folder on that storage. It then launches the image-capture intent with that
 * file as its output, using request code 1 so the activity's result handling can tell this result
 * apart. Otherwise it shows a cancelable dialog made of a prefix string and the current storage
 * state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener
  implements View.OnClickListener
{
  private ActionView view;

  public CameraCaptureListener(ActionView actionView)
  {
    this.view = actionView;
  }

  public final void onClick(View clicked)
  {
    String storageState = Environment.getExternalStorageState();
    // This is the value of Environment.MEDIA_MOUNTED; any other state, such as removed or shared,
    // goes to the dialog.
    if (storageState.equals("mounted"))
    {
      String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/" + "camera.jpg";
      File file = new File(path);
      try
      {
        if (!file.exists())
        {
          File parent = file.getParentFile();
          parent.mkdirs();
          file.createNewFile();
        }
      }
      catch (IOException e)
      {
        // A creation failure is only logged, and the capture intent is still sent with the same
        // path.
        ApiClient.logError("AppDebug", "Could not create file.", e);
      }
      ApiClient.log("AppDebug", path);
      Uri uri = Uri.fromFile(file);
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // The "output" key is MediaStore.EXTRA_OUTPUT, so the camera app writes the full image to
      // this file.
      intent.putExtra("output", uri);
      ActionView.getActivity(this.view).startActivityForResult(intent, 1);
    }
    else
    {
      new AlertDialog.Builder(ActionView.getActivity(this.view)).setMessage(ActionView.getActivity(this.view).getString(R.string.no_storage_prefix) + storageState).setCancelable(true).create().show();
    }
  }
}
