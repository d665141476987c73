package rs.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import game.Client;
import rs.graphics.RenderTarget;

class GlyphRendererTest {

	@Test
	void drawsBlendedTextClippedToTheTargetAndReturnsItsAdvance() {
		GlyphRenderer font = new GlyphRenderer(new Client(), "SansSerif", 0, 12, true);
		int[] pixels = new int[60 * 30];
		Arrays.fill(pixels, 0x123456);
		RenderTarget.setTarget(pixels, 60, 30);
		RenderTarget.clipRight = 40;

		int advance = font.drawText("W", 0, 25, 0xFFFFFF);
		assertTrue(advance > 0);
		assertEquals(advance * 6, font.drawText("WWWWWW", 10, 25, 0xFFFFFF));

		boolean full = false;
		boolean blended = false;
		for (int y = 0; y < 30; y++) {
			for (int x = 0; x < 60; x++) {
				int pixel = pixels[x + y * 60];
				if (x >= 40) {
					assertEquals(0x123456, pixel, "clipped at x " + x);
				}
				full |= pixel == 0xFFFFFF;
				blended |= pixel != 0xFFFFFF && pixel != 0x123456;
			}
		}
		assertTrue(full && blended);
		assertEquals(0, font.drawText(null, 0, 0, 0));
	}
}
