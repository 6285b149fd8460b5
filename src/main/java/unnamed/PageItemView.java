/*
 * Builds one tab label by inflating a framed text view and styling it from the module config and
 * from whether the tab is selected.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.FrameTextView;
import cn.zhui.client2639403.component.ModulePageLayout;

public final class PageItemView extends LinearLayout {
	public FrameTextView textView;

	public PageItemView(ModulePageLayout layout,Context context, ModuleConfig style, boolean selected) {
		super(context);
		View view = inflate(context, R.layout.import_pageitem, this);

		textView = (FrameTextView) view.findViewById(R.id.tabName);
		// For modes above 1 with columns set, the layout width less 20 is split into equal columns
		// less 3 each; e.g. width 320 with 3 columns gives 300/3-3 = 97.
		if (style.columns > 0 && style.mode > 1) {
			textView.getLayoutParams().width=(ModulePageLayout.getWidth(layout)-20)/style.columns-3;
			if (style.mode == 3) {
				textView.setSingleLine(true);
			}
		}
		
		// Frame style 1 is passed for a selected tab and 2 otherwise.
		textView.applyStyle(style, (selected)?1:2, ModulePageLayout.getFrameMode(layout));

		if (selected) {
			textView.setTextColor(style.selectedColor);
		} else {
			textView.setTextColor(style.normalColor);
		}
		textView.setTextSize(15);

		int paddingLen = 10;
		textView.setPadding(paddingLen, paddingLen, paddingLen, paddingLen);
		// Any other gravity value keeps the gravity the view was inflated with.
		switch (style.gravity) {
			case 1 :// center
				textView.setGravity(Gravity.CENTER);
				break;
			case 2 :// left
				textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				break;
			case 3 :// right
				textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				break;
		}
	}
}
