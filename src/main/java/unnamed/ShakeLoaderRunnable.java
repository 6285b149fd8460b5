/*
 * Loads a shake result. It marks the view as loading and fetches the list from the view's request
 * URL. On success it keeps the first list item and posts the update runnable to the view's
 * handler. A failed status or any exception calls onLoadFailed.
 */
package unnamed;

import cn.zhui.client2639403.view.CShakeView;

public final class ShakeLoaderRunnable implements Runnable {

	public ShakeLoaderRunnable(CShakeView cshakeview) {
		shakeView = cshakeview;
	}

	public final void run() {
		try{
			CShakeView.setLoading(shakeView, true);
			CShakeView
					.setResult(shakeView, ApiClient.loadList(
							CShakeView.getActivity(shakeView),
							CShakeView.getRequestUrl(shakeView), "", 0,
							CShakeView.getImageSize(shakeView), false));
			if (CShakeView.getResult(shakeView).status.success) {
				// Only the first item is kept; if a successful result has an empty list, get(0)
				// throws and the catch routes it to onLoadFailed.
				CShakeView.setItem(shakeView,
						CShakeView
								.getResult(shakeView).listItems.get(0));
				CShakeView.getHandler(shakeView).post(
						CShakeView.getUpdateRunnable(shakeView));
			} else {
				shakeView.onLoadFailed();
			}
		}catch(Exception ex){
			ex.printStackTrace();
			shakeView.onLoadFailed();
		}
	}

	private CShakeView shakeView;
}
