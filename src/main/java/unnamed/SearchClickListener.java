/*
 * On click, builds a search action from the typed text and dispatches it with no inner item. Any
 * failure along the way is printed and the click is dropped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {

	private SearchBoxLayout searchBox;
	private ModulePageLayout layout;
	private ModuleConfig config;

	public SearchClickListener(ModulePageLayout layout, SearchBoxLayout searchBox, ModuleConfig config) {
		this.layout = layout;
		this.searchBox = searchBox;
		this.config = config;
	}

	public final void onClick(View view) {
		try {
			// The one-argument encode uses the platform default charset and turns spaces into '+'.
			String keyword =  URLEncoder.encode(this.searchBox.input.getText().toString());
			// Every {zhuiword} placeholder is replaced, and the resulting string is parsed as JSON
			// for the action item.
			String url = this.config.searchUrl.replace("{zhuiword}", keyword);
			JsonNode jsonNode = new JsonNode(url);
			ActionItem ai = new ActionItem(jsonNode);
			ActionDispatcher.dispatch(ModulePageLayout.getContext(this.layout),  ai, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
