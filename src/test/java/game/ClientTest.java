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
		client = TestClient.start(home);
	}

	@Test
	void startsInItsFixedWindowWithTheLoadingThreadStopped() {
		assertFalse(ClientError.hasError());
		assertEquals("Zarketh", client.window.getTitle());
		assertTrue(client.window.isShowing());
		assertFalse(client.window.isResizable());
		assertEquals(765, client.screenWidth);
		assertEquals(503, client.screenHeight);
		assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof RenderThread));
	}

	@Test
	void recordsEveryFixedObjectAtStart() {
		assertEquals(680, client.spawnedObjects.size());
		assertTrue(client.spawnedObjects.contains(new SpawnedObject(3445, 3554, 2376, 0, 10, 2)));
		assertTrue(client.spawnedObjects.contains(new SpawnedObject(2600, 3091, 38698, 1, 10, 0)));
		assertTrue(client.spawnedObjects.contains(new SpawnedObject(3043, 4964, 6163, 0, 10, 1)));
	}
}
