/*
 * Holds a quantity field to five characters and to the range's maximum, keeps the cursor at the
 * end, and reports each parsed value to the range's listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2639403.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	public RangeTextWatcher(MyRange owner){
		range=owner;
	}

	private MyRange range;

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The cut text comes back here, which checks it; the long text is not parsed.
		if (s.length() > 5) {
			MyRange.getQuantityEdit(range).setText(s.subSequence(0, 5));
			return;
		}
		// E.g. with a maximum of 99, typing 150 rewrites the field to 99.
		if (s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMaxValue(range)) {
			MyRange.getQuantityEdit(range).setText("" + MyRange.getMaxValue(range));
		}
		MyRange.getQuantityEdit(range).setSelection(MyRange.getQuantityEdit(range).getText().length());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Empty or non-numeric text fails to parse here, and no value is reported.
		try {
			if (MyRange.getValueListener(range) != null) {
				MyRange.getValueListener(range).onValueChanged(Integer.parseInt(MyRange.getQuantityEdit(range).getText().toString()));
			}
		} catch (NumberFormatException ex) {
		}
	}
}
