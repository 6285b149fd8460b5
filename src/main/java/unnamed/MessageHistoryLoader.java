package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

/**
 * Reloads message history on a new background thread each time refresh is called.
 */
public class MessageHistoryLoader {
	public MessageHistoryLoader(WeShopMessageHistroyListView view){
		listView=view;
	}

	public final WeShopMessageHistroyListView listView;

	public void refresh() {
		new Thread(new MessageSendTask(MessageHistoryLoader.this)).start();
	}
}
