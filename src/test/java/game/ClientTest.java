/*
 * Launches a real client once for all tests, with its data folder under a temporary home, and
 * checks the state it reaches after its start has ended.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import game.Client.SpawnedObject;
import rs.settings.ClientError;

class ClientTest {

	@TempDir
	static Path home;
	static Client client;

	@BeforeAll
	static void start() throws Exception {
		// launch returns while the start is still running on the client thread.
		Client launched = TestClient.launch(home);
		// a window manager may give the window another size as it shows it: the start applies the fixed mode all the same
		launched.window.setSize(300, 200);
		// Waits for the start to end before any test runs.
		client = TestClient.started(launched);
	}

	@Test
	void startsInItsFixedWindowWithTheLoadingThreadStopped() throws InterruptedException {
		assertFalse(ClientError.hasError());
		assertEquals("Zarketh", client.window.getTitle());
		assertTrue(client.window.isShowing());
		assertFalse(client.window.isResizable());
		// Polled because the layout is applied on the client thread.
		assertTrue(TestClient.waitFor(() -> client.screenWidth == 765 && client.screenHeight == 503));
		// The start must have joined the loading thread, so no RenderThread is still alive.
		assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof RenderThread));
	}

	@Test
	void recordsEveryFixedObjectAtStart() {
		// Expects 680 objects recorded through spawnObject during the start, including the three
		// checked below.
		assertEquals(680, client.spawnedObjects.size());
		assertTrue(client.spawnedObjects.contains(new SpawnedObject(3445, 3554, 2376, 0, 10, 2)));
		assertTrue(client.spawnedObjects.contains(new SpawnedObject(2600, 3091, 38698, 1, 10, 0)));
		assertTrue(client.spawnedObjects.contains(new SpawnedObject(3043, 4964, 6163, 0, 10, 1)));
	}
}
