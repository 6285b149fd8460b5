/*
 * Closes the cart error dialog built by CartLoader; the loader argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class CartErrorDismissListener implements DialogInterface.OnClickListener {
	
	CartErrorDismissListener(CartLoader loader) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)  
	{  
	    dialog.dismiss();  
	}  
}
