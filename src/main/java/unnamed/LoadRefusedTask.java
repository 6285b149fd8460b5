/*
 * Runnable posted by LoadTask when a result reports failure. On the handler's thread it asks the
 * parent's gallery view to show the status section, using the host activity.
 */
package unnamed;

import cn.zhui.client2639403.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 显示加载结果的状态信息
//
final class LoadRefusedTask  implements Runnable
{
	private ActionResult section;
	private LoadTask parent;
	private String text;

	LoadRefusedTask( LoadTask parentset, ActionResult aresult, String text )
	{
		parent = parentset;
		section = aresult;
		this.text = text;
	}

	public final void run()
	{
		parent.view.showStatus( CListGalleryView.getHostActivity(parent.view), section );

		ArrayList mData = new ArrayList();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put ( "text", text );
		mData.add(map);
	}
}
