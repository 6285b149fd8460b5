/*
 * Runnable started on a new thread that loads the current page for the gallery view and stores the
 * result on it. The loading flag is set first. On success it calls onLoadSuccess; a failed status
 * posts LoadRefusedTask and an exception posts LoadErrorTask, both through the view's handler.
 */
package unnamed;

import cn.zhui.client2639403.view.CListGalleryView;

// 在后台线程加载当前页的数据
//
public final class LoadTask  implements Runnable
{
	final CListGalleryView view;

	public LoadTask( CListGalleryView listgalleryview )
	{
		view = listgalleryview;
	}

	public final void run()
	{
		CListGalleryView.setLoading(view, true);

		try {
			CListGalleryView.setResult( view, ApiClient.loadPage( CListGalleryView.getHostActivity(view), CListGalleryView.getActionUrl(view), "", CListGalleryView.getCurrentPage(view), 0, CListGalleryView.getParams(view) ) );
			// The pending-load flag is cleared and the dialog dismissed before the status check,
			// so both also happen for refused results.
			CListGalleryView.setPendingLoad( view, false );
			CListGalleryView.getProgressDialog(view).dismiss();

			if( !CListGalleryView.getResult(view).status.success ) {
				// 结果状态为失败时，在界面线程显示状态信息
				view.handler.post
				(
					new LoadRefusedTask
					(
						this, CListGalleryView.getResult(view).status, CListGalleryView.getResult(view).status.message
					)
				);
			} else {
			    CListGalleryView.onLoadSuccess( view );
			}
		} catch( Exception exception ) {
			CListGalleryView.getProgressDialog(view).dismiss();
			CListGalleryView.setLoading(view, false);

			view.handler.post( new LoadErrorTask( this, exception ) );
		}
	}
}
