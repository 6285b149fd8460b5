/*
 * Lists a shop item's comments in one reusable row layout, showing the writer and time as a title
 * above the words. A tap on a row goes to the detail view's reply.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopDetailPageView;

/**
 * The latest comments on a shop item: name, time and words; a tap answers the comment.
 */
public final class CommentAdapter extends BaseAdapter {
	private final WeShopDetailPageView view;
	private final ArrayList<CommentItem> items;

	public CommentAdapter(WeShopDetailPageView view, ArrayList<CommentItem> items) {
		this.view = view;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Comment ids serve as the list's item ids.
		return this.items.get(position).commentId;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null) {
			row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, null);
		}
		// Final so that the click listener below captures this row's comment. The listener is set
		// again on every bind, so a recycled row answers the comment it now shows.
		final CommentItem comment = this.items.get(position);
		((TextView) row.findViewById(R.id.itemTitle)).setText(comment.userName + "  " + comment.time);
		((TextView) row.findViewById(R.id.itemComment)).setText(comment.content);
		// The layout's icon is hidden in comment rows.
		row.findViewById(R.id.itemIcon).setVisibility(View.GONE);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WeShopDetailPageView.replyTo(CommentAdapter.this.view, comment);
			}
		});
		return row;
	}
}
