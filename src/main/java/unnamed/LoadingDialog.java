/*
 * A cancelable, centred loading dialog whose content holds an animated image; the animation starts
 * when the dialog's window focus changes.
 */
package unnamed;

import cn.zhui.client2639403.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public final class LoadingDialog extends Dialog
{
	/**
	 * Holds the last dialog made by create, so a focus change on any instance starts the animation
	 * of that last dialog.
	 */
	private static LoadingDialog instance = null;

	private LoadingDialog(Context context, int theme)
	{
		// The theme argument is ignored in favour of LoadingDialogTheme.
		super(context, R.style.LoadingDialogTheme);
	}

	public static LoadingDialog create(Context context)
	{
		instance = new LoadingDialog(context, R.style.LoadingDialogTheme);
		instance.setContentView(R.layout.loading_dialog);
		instance.setCancelable(true);
		instance.setCanceledOnTouchOutside(true);
		// 17 is Gravity.CENTER.
		instance.getWindow().getAttributes().gravity = 17;
		return instance;
	}

	/**
	 * Runs on focus gained and on focus lost alike, because hasFocus is not checked.
	 */
	public final void onWindowFocusChanged(boolean hasFocus)
	{
		if (instance != null)
			((AnimationDrawable)((ImageView)instance.findViewById(R.id.loadingImage)).getBackground()).start();
	}
}
