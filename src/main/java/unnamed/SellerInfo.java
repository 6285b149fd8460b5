package unnamed;

import java.io.Serializable;

/**
 * The seller of an order: the user whom the finish screen's message button writes to.
 */
public final class SellerInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public final long uid;

	/**
	 * Package-private, so only code in this package builds a seller.
	 */
	SellerInfo(long uid) {
		this.uid = uid;
	}
}
