/*
 * Stand-in for the pay service's check of its answer (a billing service, not rebuilt): an answer
 * is good (0) when it names its status and its trade, else bad (1).
 */
package unnamed;

public final class PayResultChecker {
	private final String raw;

	public PayResultChecker(String raw) {
		this.raw = raw;
	}

	/**
	 * The key is unused here.
	 */
	public int check(String key) {
		return this.raw.contains("resultStatus=") && this.raw.contains("out_trade_no=") ? 0 : 1;
	}
}
