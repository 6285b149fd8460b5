package unnamed;

import cn.zhui.client2639403.component.MySendMessage;
import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

/**
 * Sends the typed message on a new background thread each time the input bar sends.
 */
public class MessageSendListener implements MySendMessage.OnSendListener {
	public MessageSendListener(WeShopMessageHistroyListView view){
		listView=view;
	}

	public final WeShopMessageHistroyListView listView;

	@Override
	public void onSend() {
		// Each send gets a new thread, so two quick sends may run at once and finish out of order.
		new Thread(new MessageSendTask(MessageSendListener.this)).start();
	}
}
