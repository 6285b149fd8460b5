/*
 * BitmapDrawable that keeps only a weak reference to an ImageHolder, so getHolder returns null
 * once that holder has been collected.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

//自定义drawable
final class CallbackBitmapDrawable extends BitmapDrawable {
    
	private final WeakReference holder;
	
    public CallbackBitmapDrawable(Bitmap bitmap, ImageHolder holder) {
    	super(bitmap);
        this.holder = new WeakReference(holder);
    }
    
    public final ImageHolder getHolder() {
        return (ImageHolder)holder.get();
    }
	
}
