package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * Starts the stand-in server for each test, with the JVM's proxy pointed at it.
 */
public abstract class ServerTestBase {
	protected StubServer server;
	/**
	 * AsyncTask's shared pool; its active count tells when background tasks have ended.
	 */
	private final ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
	/** The AsyncTasks that still ran from earlier tests, such as a resend countdown. */
	private int tasksBefore;

	@Before
	public void startServer() throws Exception {
		this.tasksBefore = this.tasks.getActiveCount();
		this.server = StubServer.start();
		// Reset for each test, so no value from an earlier test carries over.
		UrlConfig.loginStr = "";
	}

	@After
	public void stopServer() throws Exception {
		// The screens' own background loads (threads and AsyncTasks, pictures among them) end
		// against the server inside this test, so that none of them reports into the next one.
		for (int i = 0; i < 10 || (this.tasks.getActiveCount() > this.tasksBefore && i < 200); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(30);
		}
		this.server.stop();
	}

	/** Runs the UI thread's work until the condition holds, or fails after twenty seconds. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		// One last check after the deadline, so a condition met at the very end still passes.
		assertTrue("timed out waiting", condition.call());
	}
}
