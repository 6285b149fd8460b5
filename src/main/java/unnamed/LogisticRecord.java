package unnamed;

import java.io.Serializable;

/**
 * One step of a parcel's trace: when ("yyyy-MM-dd HH:mm:ss"), what happened, and the date label
 * that its row shows ("" for none).
 */
public final class LogisticRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String time;
	public final String content;
	/**
	 * Not final and not read from JSON: it starts empty, so a row shows no date label until this
	 * is set.
	 */
	public String remark = "";

	LogisticRecord(String time, String content) {
		this.time = time;
		this.content = content;
	}
}
