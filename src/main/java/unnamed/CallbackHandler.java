/*
 * Handler built with a gallery view argument; every message goes straight to the base Handler's
 * handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2639403.view.CListGalleryView;

//
//
public final class CallbackHandler extends Handler {

	public CallbackHandler( CListGalleryView listgalleryview ) {
	}

	public final void handleMessage(Message message)
	{	super.handleMessage(message);
	}
}
