/*
 * Builds a quantity picker in code: a minus button, a number-only EditText starting at 1, and a
 * plus button. The button listeners and the text watcher are separate classes that reach the
 * field, the maximum and the change listener through the static accessors. getValue reads the
 * number back from the text.
 */
package cn.zhui.client2639403.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.IntValueListener;
import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity: "−", the number, "+", from 1 to its maximum; each change is told to its listener.
 */
public class MyRange extends LinearLayout {
	private final EditText quantityEdit;
	/**
	 * 99999 until setMax replaces it.
	 */
	private int maxValue = 99999;
	private IntValueListener valueListener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		Button decrease = new Button(context);
		decrease.setText("−");
		addView(decrease);
		this.quantityEdit = new EditText(context);
		this.quantityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.quantityEdit.setText("1");
		addView(this.quantityEdit);
		Button increase = new Button(context);
		increase.setText("+");
		addView(increase);
		// The watcher is added after setText("1") has already run, so the starting value is never
		// reported as a change.
		decrease.setOnClickListener(new RangeDecreaseListener(this));
		increase.setOnClickListener(new RangeIncreaseListener(this));
		this.quantityEdit.addTextChangedListener(new RangeTextWatcher(this));
	}

	/**
	 * This goes through setText, so the attached text watcher sees the new count.
	 */
	public void setCount(int count) {
		this.quantityEdit.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.maxValue = max;
	}

	public void setOnChange(IntValueListener listener) {
		this.valueListener = listener;
	}

	/** The quantity shown, 0 while the field is empty. */
	public int getValue() {
		try {
			return Integer.parseInt(this.quantityEdit.getText().toString());
		} catch (NumberFormatException e) {
			// Any text that is not an int gives 0, including an empty field or a number too large,
			// such as 99999999999.
			return 0;
		}
	}

	public static EditText getQuantityEdit(MyRange range) {
		return range.quantityEdit;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static IntValueListener getValueListener(MyRange range) {
		return range.valueListener;
	}
}
