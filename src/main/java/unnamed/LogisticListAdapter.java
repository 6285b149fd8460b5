/*
 * Adapts a list of LogisticRecord objects to rows of the logistic_list_item layout, reusing rows
 * through LogisticViewHolder tags. Row 0 gets the highlight background and white text, and the
 * other rows get a plain background with dark grey text. Each row shows an optional remark, a
 * shortened time and the content.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopLogisticView;

import java.util.List;

public final class LogisticListAdapter extends BaseAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  private WeShopLogisticView logisticView;
  private List records;

  public LogisticListAdapter(WeShopLogisticView logisticView, BaseActivity activity, List records)
  {
    this.logisticView = logisticView;
    this.activity = activity;
    this.inflater = LayoutInflater.from(this.activity);
    this.records = records;
  }

  /**
   * Replaces the list reference only; the list view reflects the new records after
   * notifyDataSetChanged is called.
   */
  public final void setRecords(List records)
  {
    this.records = records;
  }

  @Override
  public final int getCount()
  {
    return this.records.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.records.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view;
    LogisticViewHolder holder;
    // A recycled row without a holder tag is inflated again, like a new row.
    if ((convertView == null) || (convertView.getTag() == null))
    {
      holder = new LogisticViewHolder(this.logisticView);
      view = this.inflater.inflate(R.layout.logistic_list_item, null);
      holder.remarkView = ((TextView)view.findViewById(R.id.timeView));
      holder.timeView = ((TextView)view.findViewById(R.id.timeView_0251));
      holder.contentView = ((TextView)view.findViewById(R.id.levelIcon));
      holder.container = ((RelativeLayout)view.findViewById(R.id.container));
      view.setTag(holder);
    }
    else
    {
      holder = (LogisticViewHolder)convertView.getTag();
      view = convertView;
    }
    // the newest record is highlighted
    if (position == 0)
    {
      // Both branches set the background and both text colours, so a recycled row never keeps the
      // look of another position.
      holder.container.setBackgroundResource(R.drawable.logistic_row_newest);
      holder.timeView.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
      holder.contentView.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
    }
    else
    {
      holder.container.setBackgroundResource(R.drawable.logistic_row);
      holder.timeView.setTextColor(Color.parseColor("#444649"));
      holder.contentView.setTextColor(Color.parseColor("#444649"));
    }
    LogisticRecord record = (LogisticRecord)this.records.get(position);
    // An empty remark hides the view. The remark must be non-null, because equals is called on it.
    if (record.remark.equals(""))
    {
      holder.remarkView.setVisibility(View.GONE);
    }
    else
    {
      holder.remarkView.setVisibility(View.VISIBLE);
      holder.remarkView.setText(record.remark);
    }
    // Keeps the text between the first space and the last colon: for "day 08:30:15", start is 3
    // plus 1 and end is 9, giving "08:30". A time without a colon makes substring throw.
    holder.timeView.setText(record.time.substring(1 + record.time.indexOf(" "), record.time.lastIndexOf(":")));
    holder.contentView.setText(record.content);
    return view;
  }
}
