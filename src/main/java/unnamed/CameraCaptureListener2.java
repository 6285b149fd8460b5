/*
 * Starts the system camera from the album grid's camera cell and writes the photo to camera.jpg
 * under the app's folder on external storage. If storage is not mounted, a dialog shows the
 * storage state instead. When the selected list is full, it plays the limit hint.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2639403.R;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener2 implements View.OnClickListener {
	
	private AlbumGridAdapter adapter;
	
	CameraCaptureListener2(AlbumGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// This is the same limit as in AlbumItemClickListener: a list of 9 entries still allows
		// one more capture.
		if (this.adapter.albumView.getSelectedItems(this.adapter.albumView).size() < 10)
		{
			//调用系统内攝像头拍摄
			String sdStatus = Environment.getExternalStorageState();
			//检测sd是否可用
			if (!sdStatus.equals(Environment.MEDIA_MOUNTED))
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.albumView.getActivity(this.adapter.albumView));
				builder.setMessage(this.adapter.albumView.getActivity(this.adapter.albumView).getString(R.string.sdcard_not_available_msg) + sdStatus);
				builder.setCancelable(true);
				builder.create().show();
			}
			else
			{
				//得到File对象

		    	this.adapter.albumView.setCameraPath(this.adapter.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar +
				        "Android/data/" + this.adapter.albumView.getActivity(this.adapter.albumView).getPackageName() + "/files/" + "camera.jpg");
				
				File file = new File(this.adapter.albumView.getCameraPath(this.adapter.albumView));
				try {
				    	   // Make sure the parent directory exists.
							if(file.exists() == false)
							{
							    file.getParentFile().mkdirs();
							    file.createNewFile();
							}
						} catch (IOException e) {
							ApiClient.logError("AppDebug", "Could not create file.", e);
						}
				ApiClient.log("AppDebug", this.adapter.albumView.getCameraPath(this.adapter.albumView));
				Uri imageUri = Uri.fromFile(file);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// The camera writes the photo to imageUri, and the outcome comes back to the
				// activity under request code 50001.
				this.adapter.albumView.getActivity(this.adapter.albumView).startActivityForResult(intent, 50001);
			}										
		}
		else
		{
			this.adapter.albumView.getLimitHintView(this.adapter.albumView).startAnimation(this.adapter.albumView.getLimitAnimation(this.adapter.albumView));
		}
	}
}
