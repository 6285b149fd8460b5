/*
 * Loads the banner icon on a background thread and shows it. The first URL is looked up in an
 * app-private PNG cache named from its hash; otherwise it is downloaded, scaled to 60% of the
 * screen width and cached. On the UI thread a loaded bitmap is set on the image view, made
 * clickable when the banner's click mode is 0, and recorded as loaded. The shared latch is counted
 * down whether or not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2639403.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask
{
	final main owner;
	private Context context;
	private ImageView imageView;
	/**
	 * Action items; the icon's click listener dispatches only the first one.
	 */
	ArrayList items;

	protected final Object doInBackground(Object[] params)
	{
		return loadIcon((String[])params);
	}

	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap)result;
		if (bitmap != null)
		{
			this.imageView.setImageBitmap(bitmap);
			if (main.getConfig(owner).banner.clickMode == 0)
				this.imageView.setOnClickListener(new IconClickListener2(this));
			main.setIconLoaded(owner, true);
		}
		main.getLatch().countDown();
	}

	public IconLoadTask2(main owner, Context context, ImageView imageView, ArrayList items)
	{
		super();
		this.owner = owner;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... urls)
	{
		Bitmap bitmap = null;
		try
		{
			String str = urls[0];
			String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(str) + ".png";
			if (this.owner.getFileStreamPath(fileName).exists())
			{
				bitmap = BitmapFactory.decodeFile(this.owner.getFileStreamPath(fileName).getAbsolutePath());
			}
			else
			{
				Bitmap source = HttpClient.loadBitmap(this.context, str);
				int height = source.getHeight();
				int width = source.getWidth();
				int feature = 60;
				// scale to 60% of the screen width, keeping the aspect ratio
				int targetWidth = this.owner.getWindowManager().getDefaultDisplay().getWidth() * feature / 100;
				// On a 1080-pixel-wide screen targetWidth is 648, so a 400x200 source becomes
				// 648x324.
				int targetHeight = height * targetWidth / width;
				bitmap = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
				// The unscaled source is freed right away, unless scaling returned it itself; only the
				// scaled copy is cached.
				if (bitmap != source)
					source.recycle();
				// Mode 0 is Context.MODE_PRIVATE, so the cached file belongs to this app alone.
				FileOutputStream stream = this.owner.openFileOutput(fileName, 0);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
				stream.close();
			}
		}
		catch (Exception e)
		{
			// Any failure, including a download that returns null, ends here, and the method
			// returns whatever bitmap was made so far, which may be null.
			e.printStackTrace();
		}
		return bitmap;
	}
}
