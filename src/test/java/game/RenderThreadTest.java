/*
 * Runs RenderThread for a set time against a fresh client whose graphics draw into an image, then
 * reads pixels back to check the loading bar and the animated loading frames in both windowed and
 * full-screen modes.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rs.graphics.PixelBuffer;
import rs.graphics.Sprite;

class RenderThreadTest {

	Client client;
	BufferedImage window = new BufferedImage(765, 503, BufferedImage.TYPE_INT_RGB);

	@BeforeEach
	void client() {
		// Points the static instance at the fresh client, so each test starts from new state.
		this.client = Client.instance = new Client();
		// The window is an image of the fixed size, so its pixels can be read after drawing.
		this.client.graphics = this.window.createGraphics();
	}

	void runFor(long millis) throws InterruptedException {
		// Uses a 50 ms interval; interrupt and join make sure the thread has stopped before
		// anything is checked.
		RenderThread thread = new RenderThread(this.client, this.client, 50, "Loading sprites");
		thread.start();
		Thread.sleep(millis);
		thread.interrupt();
		thread.join();
	}

	@Test
	void drawsTheLoadingBarUntilTheArtIsLoaded() throws InterruptedException {
		runFor(500);
		// The bar's corner as drawLoadingText computes it: x 230, y 233.
		int left = 765 / 2 - 152;
		int top = 503 / 2 - 18;
		// Expects the bar colour 10 pixels into the bar and black 160 pixels in, so the bar is
		// only partly filled.
		assertEquals(0x8C1111, this.window.getRGB(left + 10, top + 4) & 0xFFFFFF);
		assertEquals(0, this.window.getRGB(left + 160, top + 4) & 0xFFFFFF);
	}

	@Test
	void animatesTheCentredFramesWithRisingAlpha() throws InterruptedException {
		this.client.loadingScreen = new Sprite("loading/screen");
		for (int index = 0; index < 8; index++) {
			this.client.loadingFrames[index] = new Sprite("loading/frame " + index);
			// Each frame is filled with an opaque white so any drawn pixel is visible.
			Arrays.fill(this.client.loadingFrames[index].pixels, 0xFFFFFF);
		}
		this.client.loadingBuffer = new PixelBuffer(765, 503);
		runFor(2000);
		// Alpha is expected to rise by 7 per frame, and the frame index to be the frame count
		// modulo 8.
		int frames = this.client.loadingAlpha / 7;
		assertEquals(frames * 7, this.client.loadingAlpha);
		assertTrue(frames > 8, "the frame index has wrapped");
		assertEquals(frames % 8, this.client.loadingFrameIndex);
		// Expects the frame's left edge at x 332: lit there, black one pixel to the left.
		int frameLeft = 765 / 2 - 50;
		assertNotEquals(0, this.window.getRGB(frameLeft, 503 / 2) & 0xFFFFFF);
		assertEquals(0, this.window.getRGB(frameLeft - 1, 503 / 2) & 0xFFFFFF);

		BufferedImage fullScreen = new BufferedImage(765, 503, BufferedImage.TYPE_INT_RGB);
		DisplayModeManager.graphics = fullScreen.createGraphics();
		// In mode 2 drawing goes through DisplayModeManager.graphics instead of the client's
		// graphics.
		Client.screenMode = 2;
		this.client.loadingAlpha = 250;
		runFor(500);
		// Starting from 250, alpha is expected to stop at 256.
		assertEquals(256, this.client.loadingAlpha);
		assertNotEquals(0, fullScreen.getRGB(frameLeft, 503 / 2) & 0xFFFFFF);
	}
}
