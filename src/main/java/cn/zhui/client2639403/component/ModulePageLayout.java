package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.zhui.client2639403.BaseActivity;
import unnamed.ModuleConfig;
import unnamed.PageData;
import unnamed.SearchBoxLayout;
import unnamed.SearchClickListener;

/**
 * A module page built natively: each module of the page, top to bottom, as its kind's view.
 */
public class ModulePageLayout extends LinearLayout {
	private Context context;

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(VERTICAL);
	}

	/** Builds the page's modules; true when the page had any to show. */
	public boolean addModulePage(PageData page, BaseActivity activity) {
		removeAllViews();
		for (ModuleConfig module : page.modules) {
			if (module.kind == ModuleConfig.KIND_SEARCH) {
				SearchBoxLayout searchBox = new SearchBoxLayout(this, this.context);
				searchBox.label.setOnClickListener(new SearchClickListener(this, searchBox, module));
				addView(searchBox);
			}
		}
		return getChildCount() > 0;
	}

	public static Context getContext(ModulePageLayout layout) {
		return layout.context;
	}
}
