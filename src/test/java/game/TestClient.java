package game;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

// Starts the client as its main does, with its data folder under the given home
public final class TestClient {

	public static Client start(Path home) throws InterruptedException {
		return started(launch(home));
	}

	// Calls the client's main and returns as it does, with the start still running
	public static Client launch(Path home) {
		System.setProperty("user.home", home.toString());
		Client.main(new String[0]);
		return Client.instance;
	}

	// Waits for the client's start to end: the objects placed, the window mode applied, the loading thread stopped
	public static Client started(Client client) throws InterruptedException {
		waitFor(() -> !client.spawnedObjects.isEmpty() && !client.pendingRefresh
				&& Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof RenderThread));
		return client;
	}

	// Waits up to ten seconds for the condition and returns it
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int tries = 0; tries < 200 && !condition.getAsBoolean(); tries++) {
			Thread.sleep(50);
		}
		return condition.getAsBoolean();
	}

	// Writes an 18-line settings.txt whose line 10 is the window mode
	public static void writeSettings(Path home, String windowMode) throws IOException {
		Files.createDirectories(home.resolve(".zarketh"));
		Files.writeString(home.resolve(".zarketh/settings.txt"), String.join("\n", "Bob", "secret", "TYPE_317",
				"TYPE_317", "false", "", "42", "true", "false", windowMode, "3", "4", "false", "TYPE_508", "true", "525",
				"TYPE_562", "true"));
	}
}
