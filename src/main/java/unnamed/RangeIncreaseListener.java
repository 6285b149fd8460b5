/*
 * Raises a quantity field by one while it is below both 99999 and the range's maximum, and keeps
 * the cursor at the end of the text. When the text is not a whole number, it resets the field to
 * "1".
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.component.MyRange;

public final class RangeIncreaseListener implements View.OnClickListener
{
	private MyRange range;
	
	public RangeIncreaseListener(MyRange range)
	{
		this.range = range;
	}

	public final void onClick(View view)
	{
		try
		{
			// With a maximum of 10, text 9 becomes 10 and text 10 stays 10. The 99999 cap holds
			// even when the maximum is higher.
			if ((Integer.parseInt(MyRange.getQuantityEdit(this.range).getText().toString()) < 99999) && (Integer.parseInt(MyRange.getQuantityEdit(this.range).getText().toString()) < MyRange.getMaxValue(this.range)))
				MyRange.getQuantityEdit(this.range).setText("" + (1 + Integer.parseInt(MyRange.getQuantityEdit(this.range).getText().toString())));
			// The cursor is moved to the end even when the value did not change.
			MyRange.getQuantityEdit(this.range).setSelection(MyRange.getQuantityEdit(this.range).getText().length());
			if (MyRange.getValueListener(this.range) != null)
			{
				MyRange.getValueListener(this.range);
				Integer.parseInt(MyRange.getQuantityEdit(this.range).getText().toString());
				return;
			}
		}
		catch (NumberFormatException e)
		{
			MyRange.getQuantityEdit(this.range).setText("1");
			MyRange.getQuantityEdit(this.range).setSelection(MyRange.getQuantityEdit(this.range).getText().length());
		}
	}
}
