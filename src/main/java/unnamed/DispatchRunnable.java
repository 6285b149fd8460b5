/*
 * Carries one ActionResponse from a ResultFetchThread so that its item is dispatched, with the
 * thread's activity and result handler, when this runnable runs.
 */
package unnamed;

final class DispatchRunnable implements Runnable
{
    private ResultFetchThread owner;
    private ActionResponse entry;

    DispatchRunnable(ResultFetchThread owner,ActionResponse entry)
    {
        this.owner=owner;
        this.entry=entry;
    }

    @Override
    public final void run()
    {
        //回调
        ActionDispatcher.dispatch(this.owner.activity,this.entry.item, this.owner.resultHandler);
    }
}
