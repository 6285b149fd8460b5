/*
 * TouchHandler that reports each touch to the activity and prints the search box text to standard
 * output. When the box is blank, it resets it: width back to wrap-content, unfocusable, editing
 * flag cleared and keyboard hidden. Unlike the two View touch listeners, it leaves the category
 * panel alone and returns no value.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.view.WeShopShopHomeView;

public final class SearchTouchLoggingListener implements TouchHandler {

	// fields
	private WeShopShopHomeView shopView;

	// constructor
	public SearchTouchLoggingListener(WeShopShopHomeView view) {
		this.shopView = view;
	}

	// implementation of TouchHandler
	@Override
	public void handleTouch(MotionEvent event) {
		WeShopShopHomeView.getActivity(shopView).onContentTouch();
		
		System.out.println("search_et ==" + WeShopShopHomeView.getSearchEditText(shopView).getText());
		// Whitespace-only text counts as blank, because the text is trimmed before it is compared
		// with the empty string.
		if ("".equals(WeShopShopHomeView.getSearchEditText(shopView).getText().toString().trim())) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEditText(shopView).getLayoutParams();
			// WRAP_CONTENT is the idle width of the search box.
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEditText(shopView).setLayoutParams(layoutParams);
			WeShopShopHomeView.getSearchEditText(shopView).setFocusable(false);
			WeShopShopHomeView.setSearchEditing(shopView, false);
			
			InputMethodManager inputManager = (InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(Context.INPUT_METHOD_SERVICE);   
			// The search box's window is the activity's, focused view or not.
			inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEditText(shopView).getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);    
		}
	}
}
