/*
 * On click, runs the send listener if one is set, then hides the soft keyboard for the input
 * view's window; with no listener the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {
	private MySendMessage sender;
	public SendClickListener(MySendMessage message){
		sender=message;
	}

	@Override
	public final void onClick(View v) {
		if (MySendMessage.getSendListener(sender) != null) {
			MySendMessage.getSendListener(sender).onSend();
			MySendMessage.getInputManager(sender).hideSoftInputFromWindow(MySendMessage.getInputView(sender).getWindowToken(), 0);
		}
	}

}
