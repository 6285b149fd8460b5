/*
 * Action callback that passes the gallery view's current result to the host activity's
 * applyListResult, the same step that ListRefreshTask ends with.
 */
package unnamed;

import cn.zhui.client2639403.view.CListGalleryView;

// 回调时把当前结果交给活动
//
public final class ReloadCallback  implements ActionCallback {
	private CListGalleryView view;

	public ReloadCallback( CListGalleryView listgalleryview ){
		view = listgalleryview;
	}

    @Override
    public final void onAction()
	{
        CListGalleryView.getHostActivity( view ).applyListResult(CListGalleryView.getResult( view ));
	}
}
