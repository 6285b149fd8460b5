/*
 * Holds the summary-row text views that OrderDetailAdapter fills from the OrderInfo; the adapter
 * argument is unused.
 */
package unnamed;

import android.widget.TextView;

final class SummaryHolder {
	TextView nameText;
	TextView codeText;
	TextView amountText;
	TextView dateText;
	TextView statusText;

	SummaryHolder(OrderDetailAdapter adapter) {
	}
}
