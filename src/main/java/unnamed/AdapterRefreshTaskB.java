/*
 * Runnable that tells the adapter its data changed; adapters expect this on the UI thread.
 */
package unnamed;

final class AdapterRefreshTaskB implements Runnable {
	private WeShopEvaluationAdapter adapter;
	AdapterRefreshTaskB(WeShopEvaluationAdapter adapter){
		this.adapter=adapter;
	}
	public final void run(){
		adapter.notifyDataSetChanged();
	}
}
