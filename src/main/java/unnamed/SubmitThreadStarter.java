/*
 * Posted to the cart view's handler by the address check; it only starts an OrderSubmitTask on a
 * new thread, so the submit runs off the handler's thread.
 */
package unnamed;

final class SubmitThreadStarter implements Runnable {
    final AddressCheckClickListener parent;

    SubmitThreadStarter(AddressCheckClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        new Thread(new OrderSubmitTask(this)).start();
    }
}
