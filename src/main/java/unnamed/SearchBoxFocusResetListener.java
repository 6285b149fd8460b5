/*
 * Touch listener that reports every touch event to the activity and hides the category panel. If
 * the search box holds only whitespace, it also returns the box to its idle state: width back to
 * wrap-content, not focusable, editing flag cleared and the soft keyboard hidden. It returns false
 * so the touched view still handles the event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.view.WeShopShopHomeView;

public final class SearchBoxFocusResetListener implements View.OnTouchListener {

	// fields
	private WeShopShopHomeView shopView;

	// constructor
	public SearchBoxFocusResetListener(WeShopShopHomeView view) {
		this.shopView = view;
	}

	// implementation of OnTouchListener
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		WeShopShopHomeView.getActivity(shopView).onContentTouch();
		WeShopShopHomeView.getCategoryPanel(shopView).hide();
		
		// The text is trimmed first, so a box holding only spaces counts as empty and is reset,
		// while any real text leaves the box as it is.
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
		return false;
	}
}
