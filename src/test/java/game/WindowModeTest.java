/*
 * Drives the window mode through line ten of settings.txt on a running client: resizable, then
 * full screen, then fixed, checking the flags, the window and the drawing area's size after each
 * change. It also checks which display modes full screen offers.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rs.settings.SettingsFile;

class WindowModeTest {

	@TempDir
	static Path home;

	@Test
	void lineTenOfTheSettingsPicksTheWindowMode() throws Exception {
		// Line ten "1" selects resizable mode.
		TestClient.writeSettings(home, "1");
		Client client = TestClient.start(home);
		assertEquals(1, Client.screenMode);
		assertTrue(TestClient.waitFor(() -> client.window.isResizable()));
		client.window.setSize(900, 640);
		// After resizing, the loop rebuilds the layout, so the width becomes 900 minus the side
		// insets.
		assertTrue(TestClient.waitFor(() -> client.screenWidth == 900 - client.getFrameInsets().left - client.getFrameInsets().right));

		TestClient.writeSettings(home, "2");
		// the mode changes on this thread while the client's loop draws: it draws again once the mode is applied
		Client.suspendDrawing = true;
		// Reloading the settings switches the mode; the client thread applies it at its next tick.
		SettingsFile.load();
		GraphicsDevice device = client.window.getGraphicsConfiguration().getDevice();
		// Full screen is applied once the window holds the device and the full-screen graphics are
		// set.
		assertTrue(TestClient.waitFor(() -> device.getFullScreenWindow() == client.window && DisplayModeManager.graphics != null));
		Client.suspendDrawing = false;
		assertEquals(2, Client.screenMode);

		TestClient.writeSettings(home, "0");
		SettingsFile.load();
		// Returning to fixed leaves full screen and clears the stored graphics.
		assertTrue(TestClient.waitFor(() -> device.getFullScreenWindow() == null && DisplayModeManager.graphics == null));
		assertTrue(Client.fixedMode);
		assertFalse(client.window.isResizable());
		assertTrue(TestClient.waitFor(() -> client.screenWidth == 765 && client.screenHeight == 503));
	}

	@Test
	void fullScreenOffersTheDeviceModesOfAtLeast800x600() {
		// With no window and no client, only the device's modes are read.
		DisplayModeManager manager = new DisplayModeManager(null, null);
		assertTrue(manager.displayModes.length > 0);
		for (DisplayMode mode : manager.displayModes) {
			assertTrue(mode.getWidth() >= 800 && mode.getHeight() >= 600);
		}
		// The chosen mode is the device's present one.
		assertEquals(manager.device.getDisplayMode(), manager.currentMode);
	}
}
