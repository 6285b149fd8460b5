package unnamed;

/**
 * A screen that shows a new first page of orders in place (after an order was closed there).
 */
public interface OrderRefresher {
	/**
	 * Receives the new first page that takes the place of the orders shown.
	 */
	void refresh(OrderResult orders);
}
