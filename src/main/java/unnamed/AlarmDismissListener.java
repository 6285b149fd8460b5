/*
 * Closes the AlarmAlert screen when the dialog's buttons are clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.AlarmAlert;

/**
 * 方法名：AlarmDismissListener
 * 功能：关闭提醒界面的点击监听
 * 访问方式：监听
 * 输入参数：AlarmAlert:提醒界面
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener{
	
	private AlarmAlert alarm;
	
	public AlarmDismissListener(final AlarmAlert alarm) {
		this.alarm = alarm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The button index is ignored, so any click that reaches this listener finishes the alert.
		alarm.finish();			
	}
}
