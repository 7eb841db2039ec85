package zjdgame.ftyx.sky;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.OrderServer;

/**
 * Starts Sky as a user would: the order server's stand-in on loopback, where the setting points.
 */
public class SkyStarter {
	public static final int WAY = 2;
	private static OrderServer server;

	public static void startServer() throws Exception {
		// One server per JVM; later calls reuse it. The property must be a URI that has a port.
		if (server == null)
			server = new OrderServer(URI.create(System.getProperty("sky.order.server")).getPort(), String.valueOf(WAY));
	}

	public static void stopServer() {
		if (server != null)
			server.stop();
		server = null;
	}

	/** Sky created, started and resumed, once the server's recharge way has come back. */
	public static ActivityController<Sky> start() throws Exception {
		startServer();
		// Reset so the wait below sees this start's answer, not one left from an earlier test.
		Sky.recharge_type = 0;
		ActivityController<Sky> sky = Robolectric.buildActivity(Sky.class).setup();
		waitFor(() -> Sky.recharge_type == WAY);
		return sky;
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs the work queued on the main thread, such as handler messages that other threads
			// posted.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(10);
		}
	}
}
