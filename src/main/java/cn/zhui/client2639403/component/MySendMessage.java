/*
 * Builds a horizontal input bar in code: an EditText and a send button, both with ids from R. The
 * button's click goes to SendClickListener, which reaches the field, the keyboard service and the
 * OnSendListener through the static accessors. The host sets the OnSendListener and reads or
 * replaces the text with getMessageText and setMessage.
 */
package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2639403.R;
import unnamed.SendClickListener;

/**
 * An input bar: the message and its send button, which hands the message to the listener.
 */
public class MySendMessage extends LinearLayout {
	/** Sends what the bar holds. */
	public interface OnSendListener {
		void onSend();
	}

	private final EditText inputView;
	/**
	 * Null until setSendListener is called.
	 */
	private OnSendListener sendListener;

	public MySendMessage(Context context) {
		this(context, null);
	}

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inputView = new EditText(context);
		this.inputView.setId(R.id.message_input);
		// Width 0 with weight 1 lets the field stretch over whatever width the button leaves.
		addView(this.inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setId(R.id.message_send);
		send.setText(R.string.message_send);
		send.setOnClickListener(new SendClickListener(this));
		addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setSendListener(OnSendListener listener) {
		this.sendListener = listener;
	}

	public String getMessageText() {
		return this.inputView.getText().toString();
	}

	public void setMessage(String message) {
		this.inputView.setText(message);
	}

	public static InputMethodManager getInputManager(MySendMessage bar) {
		return (InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static EditText getInputView(MySendMessage bar) {
		return bar.inputView;
	}

	public static OnSendListener getSendListener(MySendMessage bar) {
		return bar.sendListener;
	}
}
