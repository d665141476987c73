/*
 * Tests that a settings file loaded and then saved comes back line for line except the password.
 * It also checks that a file with a bad value keeps the fields read before the bad line and prints
 * a notice.
 */
package rs.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import game.Client;
import game.TestClient;

class SettingsFileTest {

	@TempDir
	static Path home;

	@BeforeAll
	static void client() {
		System.setProperty("user.home", home.toString());
		Client.instance = new Client();
	}

	@Test
	void saveThenLoadRestoresEveryLine() throws Exception {
		// The file is loaded and then saved over itself, so the two reads can be compared.
		TestClient.writeSettings(home, "1");
		SettingsFile.load();
		List<String> written = Files.readAllLines(home.resolve(".zarketh/settings.txt"));
		SettingsFile.save();
		// every line comes back but the password, which is not kept on disk
		written.set(1, "");
		assertEquals(written, Files.readAllLines(home.resolve(".zarketh/settings.txt")));
		// The fields that load filled in from the written file.
		assertEquals("Bob", Client.instance.username);
		assertEquals(42, Client.savedValue);
		assertEquals(1, Client.screenMode);
		assertEquals(525, GameSettings.revision);
		assertEquals(SidebarMode.TYPE_562, GameSettings.sidebarMode);
		assertTrue(GameSettings.compactView);
	}

	@Test
	void aFileThatCannotBeReadKeepsTheRest() throws Exception {
		// Preset values show which fields load changes before it reaches the bad third line.
		Client.instance.username = "";
		GameSettings.revision = 602;
		Files.createDirectories(home.resolve(".zarketh"));
		Files.writeString(home.resolve(".zarketh/settings.txt"), "Carol\nsecret\nNOT_A_MODE\n");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Console output is captured to check the notice, and the finally block restores it even
		// if load throws.
		System.setOut(new PrintStream(out, true));
		try {
			SettingsFile.load();
		} finally {
			System.setOut(console);
		}
		assertTrue(out.toString().contains("Settings could not be loaded or format has been changed."));
		// The username on the first line is kept, while the revision keeps its preset 602.
		assertEquals("Carol", Client.instance.username);
		assertEquals(602, GameSettings.revision);
	}
}
