/*
 * RefreshCallback that hands each refresh to CListGalleryView.reload for the view given at
 * construction.
 */
package unnamed;

import cn.zhui.client2639403.view.CListGalleryView;

//
// 刷新此列表时，界面内容应重置
//
public final class ClearCallback  implements RefreshCallback
{
	private CListGalleryView view;

	public ClearCallback( CListGalleryView listgalleryview )
	{
		view = listgalleryview;
	}

	@Override
	public final void onRefresh()
	{
		CListGalleryView.reload(view);
	}
}
