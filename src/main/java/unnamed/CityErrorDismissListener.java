/*
 * Closes the city loading error dialog when OK is tapped; the CityLoadTask argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class CityErrorDismissListener implements DialogInterface.OnClickListener {
	CityErrorDismissListener(CityLoadTask cityLoadTask) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
