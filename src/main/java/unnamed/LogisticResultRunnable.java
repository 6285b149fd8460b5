/*
 * Prepares logistic trace records for display, then fills the view's adapter and summary. Walking
 * the traces in order, it keeps the last seen year, month and day on the view and gives a record a
 * date remark only when its day differs from the previous one. Later records may then have that
 * remark swapped for a stock prefix. Finally it states, in days and hours, how long ago the last
 * trace happened.
 */
package unnamed;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultRunnable implements Runnable
{
	final LogisticLoadTask task;
	final LogisticResult result;

	LogisticResultRunnable(LogisticLoadTask task, LogisticResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		// An unsuccessful status skips all processing and only posts a further runnable through
		// the view's handler.
		if (this.result.status.success)
		{
			// 加载物流成功
			for (int i = 0; i < this.result.data.traces.size(); i++)
			{
				try
				{
					LogisticRecord entry = null;
					Date date = null;

					entry = this.result.data.traces.get(i);

					// A record whose time fails to parse is skipped with its remark unchanged, and
					// it does not update the stored day.
					date = WeShopLogisticView.getDateFormat(this.task.parent.view).parse(entry.time);

					if (i == 0)
					{
						// 第一条消息，显示时间
						WeShopLogisticView.setLastYear(this.task.parent.view, date.getYear());
						WeShopLogisticView.setLastMonth(this.task.parent.view, date.getMonth());
						WeShopLogisticView.setLastDay(this.task.parent.view, date.getDate());

						// The remark is the text between the first '-' and the first space, so a
						// time shaped like yyyy-MM-dd HH:mm yields MM-dd. The first record keeps
						// this raw remark, because the prefix checks below run only for later
						// records.
						entry.remark = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
					} else
					{
						// 判断当前时间是否和上次相同
						if (WeShopLogisticView.getLastYear(this.task.parent.view) == date.getYear()
								&& WeShopLogisticView.getLastMonth(this.task.parent.view) == date.getMonth()
								&& WeShopLogisticView.getLastDay(this.task.parent.view) == date.getDate())
						{
							// 相同日期不显示时间前缀
							entry.remark = "";
						} else
						{
							// 不相同日期
							WeShopLogisticView.setLastYear(this.task.parent.view, date.getYear());
							WeShopLogisticView.setLastMonth(this.task.parent.view, date.getMonth());
							WeShopLogisticView.setLastDay(this.task.parent.view, date.getDate());

							// 显示日期作为前缀
							entry.remark = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
						}

						if (!entry.remark.equals(""))
						{
							Date nowDate = new Date();

							if (date.getYear() == nowDate.getYear()
									&& date.getMonth() == nowDate.getMonth()
									&& date.getDate() == nowDate.getDate())
							{
								// 当前天，设置时间前缀为今天
								entry.remark = WeShopLogisticView.getActivity(this.task.parent.view).getString(R.string.weshop_logistic_time_prefix_today);
							}

							// Adding one day to the record's date and comparing the result with
							// now matches a record from the day before today; a match overrides
							// any remark set above.
							DateUtil util = new DateUtil(date);
							util.addDays(1);

							if (util.getYear() == nowDate.getYear()
									&& util.getMonth() == nowDate.getMonth()
									&& util.getDay() == nowDate.getDate())
							{
								// 昨天，设置时间前缀为昨天
								entry.remark = WeShopLogisticView.getActivity(this.task.parent.view).getString(R.string.weshop_logistic_time_prefix_tomorrow);
							}
						}
					}
				} catch (ParseException e)
				{
					e.printStackTrace();
				}
			}

			// 刷新表单
			WeShopLogisticView.getAdapter(this.task.parent.view).setRecords(this.result.data.traces);
			WeShopLogisticView.getAdapter(this.task.parent.view).notifyDataSetChanged();

			// 显示物流总结信息
			try
			{
				// Only a non-empty trace list gets a summary, and the stored day is reset to today
				// before it is built.
				if (this.result.data.traces.size() > 0)
				{
					Date nowDate = new Date();

					WeShopLogisticView.setLastYear(this.task.parent.view, nowDate.getYear());
					WeShopLogisticView.setLastMonth(this.task.parent.view, nowDate.getMonth());
					WeShopLogisticView.setLastDay(this.task.parent.view, nowDate.getDate());

					// The summary uses the last trace. A gap of 50 hours gives day 2 and hour 50 -
					// 2*24 = 2, which replace '#' and '*' in the summary string.
					Date lastDate = WeShopLogisticView.getDateFormat(this.task.parent.view).parse(this.result.data.traces.get(this.result.data.traces.size() - 1).time);

					// 计算天
					long day = (nowDate.getTime() - lastDate.getTime()) / 1000 / 24 / 60 / 60;
					// 计算时
					long hour = ((nowDate.getTime() - lastDate.getTime()) / 1000 / 60 / 60) - (day * 24);

					WeShopLogisticView.getSummaryView(this.task.parent.view).setText(WeShopLogisticView.getActivity(this.task.parent.view).getString(R.string.weshop_logistic_summary).replace("#", String.valueOf(day)).replace("*", String.valueOf(hour)));
				}
			} catch (ParseException e)
			{
				e.printStackTrace();
			}
		} else
		{
			// 显示错误提示
			WeShopLogisticView.getHandler(this.task.parent.view).post(new LogisticRunnable(this));
		}
	}
}
