/*
 * Checks the parcel tracking screen reached from an order's Track button. Expected times and day
 * labels are built from hour offsets counted back from the current clock, so the assertions hold
 * at any run time. label rebuilds the rule for which trace rows show a day and which leave it out.
 */
package cn.zhui.client2639403.view;

import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.next;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.open;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopLogisticViewTest extends ServerTestBase {
	@Before
	public void signIn() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	private static ListView list(BaseActivity logistic) {
		ListView list = (ListView) logistic.findViewById(R.id.logistic_list);
		shadowOf(list).populateItems();
		return list;
	}

	private static Calendar hoursAgo(int hours) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.HOUR_OF_DAY, -hours);
		return day;
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		// Year and day of year must both match; day of year alone would join the same day of
		// different years.
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/** The label of a trace row: its date where the date changes, today and yesterday by name. */
	private static String label(int[] hours, int i) {
		Calendar day = hoursAgo(hours[i]);
		String date = new SimpleDateFormat("MM-dd", Locale.US).format(day.getTime());
		if (i == 0) {
			return date;
		}
		// At 10:00 the offsets 1, 26, 30 and 50 hours give the first row's date, then Yesterday,
		// then a blank because 30 hours back falls on the same day as 26, then a plain date for
		// two days back.
		if (sameDay(day, hoursAgo(hours[i - 1]))) {
			return "";
		}
		return sameDay(day, Calendar.getInstance()) ? "Today" : sameDay(day, hoursAgo(24)) ? "Yesterday" : date;
	}

	@Test
	public void aShippedGoodsTracksItsParcelsTabByTab() throws Exception {
		// Opens the detail of order 3, whose first goods row carries the Track button.
		BaseActivity detail = open(234, "&TID=3");
		ListView goods = (ListView) detail.findViewById(R.id.order_detail_list);
		shadowOf(goods).populateItems();
		assertEquals("Track", text(goods.getChildAt(0), R.id.order_item_fun_one));
		goods.getChildAt(0).findViewById(R.id.order_item_fun_one).performClick();
		BaseActivity logistic = next(detail);
		// Four rows means the first parcel's trace has loaded.
		waitFor(() -> list(logistic).getChildCount() == 4);
		int[] hours = { 1, 26, 30, 50 };
		String[] steps = { "Out for delivery", "Arrived at the Shanghai hub", "Left the Hangzhou hub", "Picked up in Hangzhou" };
		for (int i = 0; i < 4; i++) {
			View row = list(logistic).getChildAt(i);
			assertEquals(steps[i], text(row, R.id.levelIcon));
			assertEquals(new SimpleDateFormat("HH:mm", Locale.US).format(hoursAgo(hours[i]).getTime()), text(row, R.id.timeView_0251));
			String label = label(hours, i);
			// A blank label must hide the date view, not show it empty.
			assertEquals(label.isEmpty() ? View.GONE : View.VISIBLE, row.findViewById(R.id.timeView).getVisibility());
			if (!label.isEmpty()) {
				assertEquals(label, text(row, R.id.timeView));
			}
		}
		// The oldest step lies 50 hours back, which reads as 2 days and 2 hours.
		assertEquals("On its way for 2 days and 2 hours", text(logistic.getWindow().getDecorView(), R.id.logistic_summary));
		ViewGroup tabs = (ViewGroup) logistic.findViewById(R.id.logistic_tabs);
		assertEquals("ZTO ZT2002", ((android.widget.TextView) tabs.getChildAt(1)).getText().toString());
		// The second tab belongs to another parcel; selecting it reloads the list with that
		// parcel's single step.
		tabs.getChildAt(1).performClick();
		waitFor(() -> list(logistic).getChildCount() == 1);
		assertEquals("Picked up in Hangzhou", text(list(logistic).getChildAt(0), R.id.levelIcon));
		assertTrue(((ViewGroup) logistic.findViewById(R.id.logistic_tabs)).getChildAt(1).isSelected());
	}
}
