/*
 * Tests GameSettings toggles, mode cycles and per-account stored values against settings files
 * under .zarketh in a temporary home. The Client and all settings are static and shared by every
 * test in the class.
 */
package rs.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import game.Client;

class GameSettingsTest {

	@TempDir
	static Path home;

	@BeforeAll
	static void client() {
		// Set before the Client is made, so the settings files read back below sit in the
		// temporary directory.
		System.setProperty("user.home", home.toString());
		Client.instance = new Client();
	}

	static List<String> savedLines() throws Exception {
		// settings.txt holds one setting per line; the tests check indexes 3, 12 and 15.
		return Files.readAllLines(home.resolve(".zarketh/settings.txt"));
	}

	@Test
	void changeSettingTogglesCyclesAndSaves() throws Exception {
		GameSettings.changeSetting(0);
		assertEquals(false, GameSettings.getSettingValue(0, SettingType.TOGGLE));
		assertEquals("false", savedLines().get(12));
		GameSettings.changeSetting(5);
		assertEquals(true, GameSettings.getSettingValue(5, SettingType.TOGGLE));

		// Setting 2 reads back as "317" but is saved as TYPE_317, and two steps of setting 7 land
		// on "600".
		GameSettings.changeSetting(2);
		assertEquals("317", GameSettings.getSettingValue(2, SettingType.MULTI_TOGGLE));
		assertEquals("TYPE_317", savedLines().get(3));
		GameSettings.changeSetting(7);
		GameSettings.changeSetting(7);
		assertEquals("600", GameSettings.getSettingValue(7, SettingType.MULTI_TOGGLE));

		// The first step of setting 6 gives revision 525, which counts as legacy. The next step,
		// while logged in, gives 602 and sets refresh flags 0 and 1.
		GameSettings.changeSetting(6);
		assertEquals(525, GameSettings.getSettingValue(6, SettingType.MULTI_TOGGLE));
		assertTrue(GameSettings.isLegacyRevision());
		assertEquals("525", savedLines().get(15));
		Client.instance.loggedIn = true;
		GameSettings.changeSetting(6);
		assertEquals(602, GameSettings.revision);
		assertFalse(GameSettings.isLegacyRevision());
		assertTrue(Client.instance.refreshFlags[0] && Client.instance.refreshFlags[1]);
		// Reset so the other tests run logged out.
		Client.instance.loggedIn = false;
	}

	@Test
	void windowAndScaleModesCycleBackToTheFirst() {
		// The last window mode wraps to the first, and scale mode TYPE_317 steps to TYPE_562.
		GameSettings.windowMode = WindowMode.values()[WindowMode.values().length - 1];
		GameSettings.cycleWindowMode();
		assertEquals(WindowMode.values()[0], GameSettings.windowMode);
		GameSettings.scaleMode = ScreenMode.TYPE_317;
		GameSettings.cycleScaleMode();
		assertEquals(ScreenMode.TYPE_562, GameSettings.scaleMode);
	}

	@Test
	void valuesAreStoredPerAccountAndSaved() throws Exception {
		// Stored values are keyed by the lowercased username: "ALICE" reads back Alice's 7, and
		// the unknown "carol" gets 0. saveStoredValues writes lowercase name:value lines to
		// settingsalt.txt.
		Client.instance.username = "Alice";
		Client.savedValue = 7;
		GameSettings.storeValue();
		Client.instance.username = "Bob";
		Client.savedValue = 9;
		GameSettings.storeValue();
		Client.instance.username = "ALICE";
		assertEquals(7, GameSettings.getStoredValue());
		Client.instance.username = "carol";
		assertEquals(0, GameSettings.getStoredValue());

		SettingsFile.saveStoredValues();
		List<String> lines = Files.readAllLines(home.resolve(".zarketh/settingsalt.txt"));
		assertTrue(lines.contains("alice:7") && lines.contains("bob:9"));
	}
}
