/*
 * One option list entry: a title to show and a type code that OptionListAdapter maps to a click
 * action and to the item id.
 */
package unnamed;

import cn.zhui.client2639403.OptionListActivity;

/**
 * Option list item data structure
 */
public final class OptionItem {
	String title;
	int type;

	/**
	 * 构造器
	 */
	public OptionItem(OptionListActivity listActivity, String optionTitle, int optionType) {
		this.title = optionTitle;
		this.type = optionType;
	}
}
