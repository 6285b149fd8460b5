/*
 * Touch listener with the same steps as SearchBoxFocusResetListener. Each touch event is reported
 * to the activity and hides the category panel. A blank search box is narrowed to wrap-content,
 * made unfocusable and taken out of editing mode, and the keyboard is hidden. Returning false
 * leaves the event for the touched view.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.view.WeShopShopHomeView;

public final class SearchBoxTouchResetListener implements View.OnTouchListener {

	// fields
	private WeShopShopHomeView shopView;

	// constructor
	public SearchBoxTouchResetListener(WeShopShopHomeView view) {
		this.shopView = view;
	}

	// implementation of OnTouchListener
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		WeShopShopHomeView.getActivity(shopView).onContentTouch();
		WeShopShopHomeView.getCategoryPanel(shopView).hide();
		
		// 搜索框为空时恢复原宽度并收起软键盘
		if ("".equals(WeShopShopHomeView.getSearchEditText(shopView).getText().toString().trim())) {
			
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEditText(shopView).getLayoutParams();
			// WRAP_CONTENT is the idle width of the search box.
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEditText(shopView).setLayoutParams(layoutParams);
			// Once made unfocusable, the box cannot take focus again until other code makes it
			// focusable.
			WeShopShopHomeView.getSearchEditText(shopView).setFocusable(false);
			WeShopShopHomeView.setSearchEditing(shopView, false);
			
			
			InputMethodManager inputManager = (InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(Context.INPUT_METHOD_SERVICE);   
			// The box's own window token is used, so this works even when the box is not the
			// focused view.
			inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEditText(shopView).getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);    
		}
		return false;
	}
}
