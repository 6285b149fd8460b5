/*
 * Turns the history view's list of ChatMessage objects into chat rows: the user's own messages use
 * the right-hand layout and others the left-hand one. A message with userId 0 is a placeholder and
 * is drawn as a loading row instead. Each bound row gets new listeners: the avatar opens the
 * sender's home page and a photo opens the image preview. The list is shared with the history
 * view, which MessageListUpdateRunnable may swap in before calling notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter {

  /**
   * Package-visible so MessageListUpdateRunnable can set it to the view's message list.
   */
  ArrayList messages;
  /**
   * The click listeners also read it for the screen size, the image loader and dispatching.
   */
  BaseActivity activity;
  /**
   * Avatar side in pixels for 48 dp, used both to build the image URL and by the loader.
   */
  private int avatarSize;
  private LayoutInflater inflater;
  private int typeOther = 1;
  /**
   * getItemViewType returns these two values, so getViewTypeCount must stay 2.
   */
  private int typeSelf  = 0;

  final WeShopMessageHistroyListView view;

  public MessageHistoryAdapter(WeShopMessageHistroyListView historyView,
                               BaseActivity baseActivity, ArrayList msgs) {
    view = historyView;
    activity = baseActivity;
    messages = msgs;
    inflater = LayoutInflater.from(baseActivity);
    avatarSize = DensityUtil.dipToPx(baseActivity, 48.0F);
  }

  public final int getCount() {
    return messages.size();
  }

  public final Object getItem(int position) {
    return messages.get(position);
  }

  public final long getItemId(int position) {
    // Ids are positions, so they shift when messages are inserted at the front.
    return position;
  }

  public final int getItemViewType(int position) {
    if (((ChatMessage) messages.get(position)).isSelf) {
      return typeSelf;
    }
    return typeOther;
  }

  public final int getViewTypeCount() {
    return 2;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    // userId 0 marks the loading placeholder that MessageListUpdateRunnable puts at the top.
    if (((ChatMessage) messages.get(position)).userId != 0L) {
      ChatMessage chatMessage = (ChatMessage) messages.get(position);
      MessageHistoryHolder messageHistoryHolder;
      // A recycled row that carries a holder tag is rebound; placeholder rows have no tag.
      if (convertView != null && convertView.getTag() != null) {
        messageHistoryHolder = (MessageHistoryHolder) convertView.getTag();
      } else {
        messageHistoryHolder = new MessageHistoryHolder(view);
        //判断是否是自己发送的
        if (chatMessage.isSelf)
          row = View.inflate(activity, R.layout.we_shop_message_item_right, null);
        else {
          row = View.inflate(activity, R.layout.we_shop_message_item_left, null);
        }

        messageHistoryHolder.time = ((TextView) row.findViewById(R.id.tv_time));
        messageHistoryHolder.avatar = ((ImageView) row.findViewById(R.id.img_avatar));
        row.findViewById(R.id.img_arrow);
        messageHistoryHolder.message = ((TextView) row.findViewById(R.id.tv_message));
        row.findViewById(R.id.rl_bg);
        messageHistoryHolder.photo = ((ImageView) row.findViewById(R.id.photo));
        row.setTag(messageHistoryHolder);
      }

      activity.imageLoader.display(activity, ApiClient.buildImageUrl(activity, chatMessage.avatarUrl, avatarSize, avatarSize), messageHistoryHolder.avatar, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
      //头像点击详情
      messageHistoryHolder.avatar.setOnClickListener(new AvatarClickListener(this, chatMessage));
      //文本消息区域
      if (chatMessage.content == null || chatMessage.content.equals("")) {
        messageHistoryHolder.message.setVisibility(View.GONE);
      } else {
        messageHistoryHolder.message.setVisibility(View.VISIBLE);
        messageHistoryHolder.message.setMaxWidth(activity.screenWidth * 1 / 2);
        messageHistoryHolder.message.setText(chatMessage.content);
      }
      //消息时间
      if (chatMessage.time.equals("")) {
        messageHistoryHolder.time.setVisibility(View.GONE);
      } else {
        messageHistoryHolder.time.setVisibility(View.VISIBLE);
        messageHistoryHolder.time.setText(chatMessage.time);
      }
      //图片区域
      if (chatMessage.photoId == 0L) {
        messageHistoryHolder.photo.setVisibility(View.GONE);
      } else {
        messageHistoryHolder.photo.setVisibility(View.VISIBLE);
        messageHistoryHolder.photo.setOnClickListener(new ImagePreviewClickListener(this, chatMessage));
      }
    } else {
      // While loading, a recycled placeholder (it has no tag) is returned as is; else the cell is
      // built anew.
      if (WeShopMessageHistroyListView.isLoading(view) && row != null && row.getTag() == null)
        return row;
      // The placeholder shows only its loading indicator; every status text and spacer is hidden.
      row = inflater.inflate(R.layout.we_shop_more2, null);
      //加载中
      row.findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
      row.findViewById(R.id.tv_more).setVisibility(View.GONE);
      row.findViewById(R.id.tv_error).setVisibility(View.GONE);
      row.findViewById(R.id.tv_nomore).setVisibility(View.GONE);
      row.findViewById(R.id.tv_all_loaded).setVisibility(View.GONE);
      row.findViewById(R.id.tv_seperatebottom).setVisibility(View.GONE);
      row.findViewById(R.id.blank1right).setVisibility(View.GONE);
      // Tapping the placeholder goes to HistoryRefreshClickListener.
      row.setOnClickListener(new HistoryRefreshClickListener(this));
    }

    return row;
  }
}
