/*
 * Draws text with GlyphRenderer into small RenderTarget buffers and checks the clip, the
 * anti-aliased blend, the returned advance, the effect of size and style, and the alpha mask under
 * a glyph.
 */
package rs.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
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
		// Narrows the clip so columns 40 and up must stay untouched.
		RenderTarget.clipRight = 40;

		int advance = font.drawText("W", 0, 25, 0xFFFFFF);
		assertTrue(advance > 0);
		// Drawing six glyphs returns six times one glyph's advance, even where part of the text is
		// clipped.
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
				// Anti-aliased edges give pixels between the text colour and the background.
				blended |= pixel != 0xFFFFFF && pixel != 0x123456;
			}
		}
		assertTrue(full && blended);
		// Null text draws nothing and returns 0.
		assertEquals(0, font.drawText(null, 0, 0, 0));
	}

	@Test
	void theStyleAndSizeGiveTheFont() {
		Client client = new Client();
		RenderTarget.setTarget(new int[200 * 40], 200, 40);
		int small = new GlyphRenderer(client, "SansSerif", Font.PLAIN, 11, true).drawText("Hello", 0, 30, 0xFFFFFF);
		int large = new GlyphRenderer(client, "SansSerif", Font.PLAIN, 22, true).drawText("Hello", 0, 30, 0xFFFFFF);
		int bold = new GlyphRenderer(client, "SansSerif", Font.BOLD, 22, true).drawText("Hello", 0, 30, 0xFFFFFF);
		// Larger text must advance further, and bold further still.
		assertTrue(small < large && large < bold, small + " " + large + " " + bold);
	}

	@Test
	void aThinGlyphIsMaskedOnlyOverItsStroke() {
		GlyphRenderer font = new GlyphRenderer(new Client(), "SansSerif", Font.PLAIN, 13, true);
		int[] pixels = new int[40 * 30];
		// Starts every pixel with full alpha so the cleared alpha can be seen.
		Arrays.fill(pixels, 0xFF000000);
		RenderTarget.setTarget(pixels, 40, 30);
		font.drawText("l", 10, 20, 0xFFFFFF);
		// the mask clears the alpha of each pixel it covers, lit or not
		boolean[] lit = new boolean[40];
		boolean[] covered = new boolean[40];
		for (int i = 0; i < pixels.length; i++) {
			lit[i % 40] |= (pixels[i] & 0xFFFFFF) != 0;
			covered[i % 40] |= pixels[i] >>> 24 == 0;
		}
		// The columns whose alpha was cleared must be exactly the columns with lit pixels.
		assertTrue(Arrays.equals(lit, covered));
	}
}
