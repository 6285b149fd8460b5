/*
 * Loads one image for a RoundImageView in the background, then on the UI thread caches it, starts
 * queued loads and sets it on the view only if the view still belongs to this task. Images come
 * from a MediaStore thumbnail id (types 4 and 5) or a local file path (type 6), or are downloaded
 * into a private cache file and decoded from there. Parameters arrive as an Object array of
 * context, URL, suffix, width, height and source type. The url field set in the background is read
 * afterwards as the cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.RoundImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

//图片下载任务
final class BitmapLoadTask extends AsyncTask
{
	/**
	 * Held weakly so that this task does not keep the view from being collected.
	 */
	private final WeakReference imageViewRef;
	/**
	 * Set from params[5] in the background and possibly rewritten to 2; onPostExecute reads it to
	 * skip caching type 4.
	 */
	private int sourceType; //图片来源类型
	private ImageLoader loader;
	/**
	 * Written by loadBitmap, replaced by the resolved URL for type 1, then used in onPostExecute
	 * as the cache key and in error logs.
	 */
	String url;
	
	
	//AsyncTask执行后台任务时调用的方法
	protected final Object doInBackground(Object[] params) {
        return loadBitmap(params);
    }
	
	
	 public BitmapLoadTask(ImageLoader imageloader, RoundImageView roundimageview)
    {	
		//利用强引用(即对象引用)
        loader = imageloader;
        imageViewRef = new WeakReference(roundimageview);
    }
	
	protected final void onPostExecute(Object obj) {
        android.graphics.Bitmap bitmap = (android.graphics.Bitmap)obj;
        // A cancelled task's result is handled like a failed load.
        if(isCancelled())
        	bitmap = null;
        if(bitmap != null)
        {
        	//类型4的图片不加入缓存
        	if(sourceType != 4)
	            synchronized(loader.cache)
	            {
	                loader.cache.put(url, bitmap);
	            }
	        // Walks the loader's pending list: each waiting task that is neither running nor
	        // finished is executed and removed, and i stays put because the next entry shifts into
	        // slot i. Running or finished entries are skipped. Any exception from execute stops
	        // the walk and leaves the rest queued.
	        int i = 0;
	        do
	        {
	            if(i >= loader.pending.size())
	                break;
	            PendingLoad pendingload = loader.pending.get(i);
	            try
	            {
	                if(pendingload.task.getStatus() != android.os.AsyncTask.Status.RUNNING) //Status是AsyncTask静态内部类
	                {
	                     if(pendingload.task.getStatus() != android.os.AsyncTask.Status.FINISHED)
	                     {
		                	//加载位图
		                    pendingload.task.execute(new Object[] {
		                        pendingload.context, pendingload.url, pendingload.suffix, Integer.valueOf(pendingload.width), Integer.valueOf(pendingload.height), Integer.valueOf(pendingload.sourceType)
		                    });
		                    loader.pending.remove(i);
		                    continue;
	                     }
	                }
	                i++;
	            }
	            catch(RejectedExecutionException rejectedexecutionexception)
	            {
	            	rejectedexecutionexception.printStackTrace();
	                break;
	            }
	            catch(IllegalStateException illegalstateexception)
	            {
	            	illegalstateexception.printStackTrace();
	                break;
	            }
	            catch(Exception exception)
	            {
	            	exception.printStackTrace();
	                break;
	            }
	        } while(true);
        } 
        else
        {
            ApiClient.log("ImageDownload ERROR", "bitmap = null"); 
            ApiClient.log("ImageDownload ERROR", "bitmapURL =" + url);
            try {
            	// Falls back to the app icon; if decoding that runs out of memory, bitmap stays
            	// null.
            	bitmap = ((BitmapDrawable)loader.context.getResources().getDrawable(R.drawable.icon)).getBitmap(); //下载错误时显示默认图片
            }
            catch(OutOfMemoryError e)
            {
            }
        }
        if(imageViewRef != null)
        {
            RoundImageView imageview = (RoundImageView)imageViewRef.get();
            if(this == ImageLoader.getLoadTask(imageview)) //确认该视图当前对应的仍是本任务
                imageview.setImageBitmap(bitmap); //该图片加载到图像界面
        }
	}
	
	//真正加载位图时调用的代码
	private Bitmap loadBitmap(Object aobj[])
	{
		// RGB_565 uses two bytes per pixel instead of four, halving memory compared with
		// ARGB_8888.
		android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
        
        android.graphics.Bitmap bitmap;
        Context context = (Context)aobj[0];
        url = (String)aobj[1];
        String suffix = (String)aobj[2];
        //宽高参数只做类型转换，不参与解码
        if(aobj.length >2)
            ((Integer)aobj[3]).intValue();
        if(aobj.length >3)
            ((Integer)aobj[4]).intValue();
        // params[5] is read unconditionally, so callers must pass all six entries.
        sourceType = ((Integer)aobj[5]).intValue();
        // Types below 4 whose URL lacks "img.example" become type 2, so they skip the type-1
        // resolve and are decoded at full size; e.g. type 1 becomes 2. Types 4 to 6 keep their
        // value.
        if (url.indexOf("img.example") < 0 && sourceType < 4)
        	   	sourceType = 2;
        // An empty URL yields null, which onPostExecute turns into the default icon.
        if(url.equals(""))
        {
            bitmap = null;
        } 
        else 
        {
      		if(sourceType == 1)
      			url = ApiClient.resolveImageUrl(context, url, suffix);
        	
            FileOutputStream fileoutputstream;
            String UrlMD5FileName;
            try
            {
                switch(sourceType)
                {
                case 4:
                case 5:
                    // For types 4 and 5 the URL holds a numeric media id, and kind 1 is MINI_KIND;
                    // a non-numeric id throws and is turned into null by the catch below.
                    return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(url), 1, options);
                case 6:
                    // Type 6 treats the URL as a file path and decodes it without the RGB_565
                    // options.
                    return BitmapFactory.decodeFile(url);
                default:
                    UrlMD5FileName = "ZHUI_ICONCACHE_"+ DensityUtil.hash(url); //以URL的MD5值生成缓存文件名
                	if(context == null)
             		{
             			ApiClient.log("ImageDownload ERROR", "UrlMD5FileName = " + UrlMD5FileName);
             			ApiClient.log("ImageDownload ERROR", "context = null");
             		}
                    // MODE_PRIVATE truncates any earlier file. A null context
                    // throws here and is caught below.
                    fileoutputstream = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
                    boolean Success = false; //重试下载是否成功的标志
         			int i=0; 
                    try
                    {
                    	HttpClient.download(context, url, fileoutputstream);
                    }
                    catch(Exception e) //下载失败时重试
                    {
                    	// Up to three further attempts, all writing into the same open stream; the
                    	// loop ends on the first success.
                    	while(!Success && i<3) //重试3次
                    	{                  		
                    		try 
                    		{
                    			ApiClient.log("ImageDownload ERROR", "retry");
            					ApiClient.log("ImageDownload ERROR", "retry imageUrl = "  + url);
                    			HttpClient.download(context, url, fileoutputstream);
                    			Success = true;
                    		} 
                    		catch(Exception e2) {
                    			i++; 
                    		}
                    	}
                    	// On failure the file is deleted, and it then fails to decode.
                    	if(!Success) //重试3次仍失败则删除缓存文件
                    	{
                    		context.deleteFile(UrlMD5FileName);
                    		fileoutputstream.close();
                    	}
                    	
					}
                    // The stream is closed after the download too; a second close does nothing.
                    fileoutputstream.close();
                    // Type 2 decodes the whole file with the RGB_565 options; other downloaded
                    // types only read the bounds here and are decoded scaled below.
                    switch(sourceType)
					{
					case 2: //为直接输出图片的情况
	                	return BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), options);
	
					default:
						//只读取图片尺寸，不加载bitmap
		               	options.inJustDecodeBounds = true;
		                // With inJustDecodeBounds set, decodeFile returns null and fills only
		                // outWidth and outHeight.
		                bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), options);
						break; //退出switch
					}
                    // Leaves the outer switch for the scaled decode; every other case has already
                    // returned.
                    break;
                }
            }
            catch(Exception e){
                ApiClient.log("ImageDownload ERROR", "imageUrl = " + url);
            	e.printStackTrace();
            	return null;
            } 
            catch(OutOfMemoryError e)
            {
            	return null;
            }
            
            try
            {
            	// Integer division toward a 200-pixel target: a 1000x600 image gives ratios 5 and
            	// 3, so inSampleSize 5 and a 200x120 bitmap. Images under 200 on both sides give
            	// 0, which the decoder treats as 1.
            	int nWidthRatio = options.outWidth / 200;
                int nHeightRatio = options.outHeight / 200;
                options.inSampleSize = nWidthRatio > nHeightRatio ? nWidthRatio : nHeightRatio;
                options.inJustDecodeBounds = false;
                //按缩放比例解码缓存文件
                bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), options);
            }
            catch(OutOfMemoryError e)
            {
            	// bitmap is still null from the bounds pass, so running out of memory yields
            	// null.
            	return bitmap;
            }
            catch(Exception e)
            {
                // Other decode failures are logged, and the null bitmap from the bounds pass is
                // returned.
                ApiClient.log("ImageDownload ERROR", "imageUrl = " + url);
            	e.printStackTrace(); 
            }
        }
        return bitmap;
	}
}
