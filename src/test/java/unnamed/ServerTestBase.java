package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * Starts the stand-in server for each test, with the JVM's proxy pointed at it.
 */
public abstract class ServerTestBase {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		this.server = StubServer.start();
		UrlConfig.loginStr = "";
	}

	@After
	public void stopServer() throws Exception {
		// The screens' own background loads end against the server inside this test, so that
		// none of them reports a failure into the next one.
		for (int i = 0; i < 10; i++) {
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
		assertTrue("timed out waiting", condition.call());
	}
}
