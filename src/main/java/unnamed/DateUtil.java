package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A day that can be moved by whole days, read as year (since 1900), month (0-11) and day of the
 * month, as java.util.Date reads them.
 */
final class DateUtil {
	private final Calendar calendar = Calendar.getInstance();

	DateUtil(Date date) {
		this.calendar.setTime(date);
	}

	void addDays(int days) {
		// Calendar.add carries over into months and years. For example, adding 1 to a month's last
		// day gives the 1st of the next month.
		this.calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	int getYear() {
		// Minus 1900 to match java.util.Date, so a calendar year Y gives Y - 1900.
		return this.calendar.get(Calendar.YEAR) - 1900;
	}

	int getMonth() {
		// Zero-based, so January is 0.
		return this.calendar.get(Calendar.MONTH);
	}

	int getDay() {
		return this.calendar.get(Calendar.DAY_OF_MONTH);
	}
}
