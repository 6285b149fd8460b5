/*
 * Binds the latest-message list, where each row shows a title, an unread badge, a content line, a
 * reformatted time and an avatar, and a tap opens the messages action for that row's user. Rows
 * are inflated once and reused through a holder kept in the view tag. The item list is shared with
 * the owning view, which appends to it and then notifies this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

// 消息列表适配器类
public final class LastListAdapter extends BaseListAdapter
{
	private WeShopMessageLastListView view;
	BaseActivity activity;
	private LayoutInflater inflater;

	/**
	 * This is the same list passed to the superclass, and count, item and row lookups all read it,
	 * so changes made by the owner show after notifyDataSetChanged.
	 */
	private List items;

	public LastListAdapter(WeShopMessageLastListView view, BaseActivity activity, AdapterConfig config, List items)
	{
		super(activity, config, items);

		this.view = view;

		this.activity = activity;

		this.inflater = LayoutInflater.from(this.activity);

		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent)
	{
		MessageItem item = (MessageItem) items.get(position);

		// Rows with userId 0 get an empty view; no holder or click listener is bound to them.
		if (item.userId == 0)
		{
			return new View(this.activity);
		}

		LastListViewHolder lastListViewHolder;
		// A recycled view without a tag may be the plain View returned for a userId 0 row, so it
		// is inflated fresh instead of being cast to a holder.
		if (convertView == null || convertView.getTag() == null)
		{
			convertView = this.inflater.inflate(R.layout.weshop_message_last_item, null);

			lastListViewHolder = new LastListViewHolder(this.view);

			lastListViewHolder.avatar = (ImageView) convertView.findViewById(R.id.message_last_item_avatar);

			lastListViewHolder.title = (TextView) convertView.findViewById(R.id.message_last_item_title);

			lastListViewHolder.badge = (TextView) convertView.findViewById(R.id.message_last_item_badge);

			lastListViewHolder.content = (TextView) convertView.findViewById(R.id.message_last_item_content);

			lastListViewHolder.time = (TextView) convertView.findViewById(R.id.message_last_item_time);

			convertView.setTag(lastListViewHolder);
		} else
		{
			lastListViewHolder = (LastListViewHolder) convertView.getTag();
		}

		// 标题
		lastListViewHolder.title.setText(item.title);

		// 未读消息数
		if (item.unreadCount == 0)
		{
			lastListViewHolder.badge.setVisibility(View.INVISIBLE);
		} else
		{
			lastListViewHolder.badge.setVisibility(View.VISIBLE);
			// Counts above 99 collapse to "99+", so 100 shows as 99+ while 99 shows as 99.
			// INVISIBLE on zero keeps the badge's space in the layout.
			if (item.unreadCount > 99)
			{
				lastListViewHolder.badge.setText("99+");
			} else
			{
				lastListViewHolder.badge.setText(item.unreadCount + "");
			}
		}

		// 内容
		lastListViewHolder.content.setText(item.content);

		// 时间
		try
		{
			// Null, empty or unparseable times skip setting the text, so the time view keeps
			// whatever it already held.
			if (item.time != null && !item.time.equals(""))
			{
				lastListViewHolder.time.setText(WeShopMessageLastListView.getDisplayFormat(this.view).format(WeShopMessageLastListView.getParseFormat(this.view).parse(item.time)));
			}
		} catch (ParseException e)
		{
			e.printStackTrace();
		}

		// 加载头像图片
		this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, item.avatarUrl, 0, 0), lastListViewHolder.avatar, 0, 0, null, 0);

		// 绑定事件
		convertView.setOnClickListener(new LastListItemClickListener(this, item));

		return convertView;
	}
}
