/*
 * Lowers a quantity field by one without going below 1 and keeps the cursor at the end of the
 * text. When the text is not a whole number, it puts "1" back.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.component.MyRange;

public final class RangeDecreaseListener implements View.OnClickListener
{
	private MyRange range;

	public RangeDecreaseListener(MyRange range)
	{
		this.range = range;
	}

	public final void onClick(View view)
	{
		try
		{
			int value = Integer.parseInt(MyRange.getQuantityEdit(this.range).getText().toString());
			// A value of 1 or less is left as it is, so 1 stays 1 and 0 stays 0.
			if (value > 1)
			{
				MyRange.getQuantityEdit(this.range).setText("" + (value - 1));
				MyRange.getQuantityEdit(this.range).setSelection(MyRange.getQuantityEdit(this.range).getText().length());
			}
			if (MyRange.getValueListener(this.range) != null)
			{
				MyRange.getValueListener(this.range);
				Integer.parseInt(MyRange.getQuantityEdit(this.range).getText().toString());
				return;
			}
		}
		catch (NumberFormatException e)
		{
			// Empty or non-numeric text, such as "" or "abc", lands here and is reset to 1.
			MyRange.getQuantityEdit(this.range).setText("1");
			MyRange.getQuantityEdit(this.range).setSelection(MyRange.getQuantityEdit(this.range).getText().length());
		}
	}
}
