/*
 * Runnable that calls notifyDataSetChanged on the adapter so its bound list refreshes.
 */
package unnamed;

final class AdapterRefreshTask implements Runnable {
	private WeShopEvaluationAdapter adapter;
	AdapterRefreshTask(WeShopEvaluationAdapter adapter){
		this.adapter=adapter;
	}
	public final void run(){adapter.notifyDataSetChanged();}
}
