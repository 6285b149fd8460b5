/*
 * Runs a keyword search when the keyboard's search action fires on the shop's search box. It marks
 * a new search, leaves editing mode, hides the keyboard, resets the category to 0 and stores the
 * box text as the keyword. It then calls searchItems with category 0, an empty tag and that
 * keyword, clears the keyword, empties the box, narrows it to wrap-content and makes it
 * unfocusable. Other editor actions are ignored, and every call returns false so default handling
 * still runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2639403.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {

	// fields
	private WeShopShopHomeView shopView;

	// constructor
	public SearchEditorActionListener(WeShopShopHomeView view) {
		this.shopView = view;
	}

	// implementation of TextView.OnEditorActionListener
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			WeShopShopHomeView.setNewSearch(shopView, true);
			
			WeShopShopHomeView.setSearchEditing(shopView, false);
			
			InputMethodManager inputManager = (InputMethodManager) WeShopShopHomeView.getActivity(this.shopView).getSystemService(Context.INPUT_METHOD_SERVICE);   
			inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.shopView).getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);    
			
			
			// A keyword search always spans all categories, whatever category was chosen before.
			WeShopShopHomeView.setCategoryId(shopView, 0);
			if (!WeShopShopHomeView.getSearchEditText(shopView).getText()
					.equals("")) {
				WeShopShopHomeView.setKeyword(shopView, WeShopShopHomeView.getSearchEditText(shopView).getText()
						.toString());
			} else {
				WeShopShopHomeView.setKeyword(shopView, "");
			}

			this.shopView.searchItems(WeShopShopHomeView.getCategoryId(shopView),
					"", WeShopShopHomeView.getKeyword(shopView));
			// The stored keyword is cleared after the call, so a later search has no keyword
			// unless one is set again.
			WeShopShopHomeView.setKeyword(shopView,"");
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEditText(shopView).getLayoutParams();
			// WRAP_CONTENT shrinks the box back to its idle width.
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEditText(shopView).setText("");
			WeShopShopHomeView.getSearchEditText(shopView).setLayoutParams(layoutParams);
			WeShopShopHomeView.getSearchEditText(shopView).setFocusable(false);
		}
		return false;
	}
}
