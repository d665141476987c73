/*
 * Reads a named PNG from the classpath's art folder into packed RGB ints, where 0 marks a
 * transparent pixel. It blends the sprite onto RenderTarget within its clip, and can tint it in
 * place.
 */
package rs.graphics;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

// An image read from the client's PNG art; a pixel of 0 is transparent
public final class Sprite {

	public final int width;
	public final int height;
	public final int[] pixels;

	public Sprite(String name) {
		// Resolved on the classpath as /art/<name>.png; a missing resource is reported as
		// FileNotFoundException.
		try (InputStream in = Sprite.class.getResourceAsStream("/art/" + name + ".png")) {
			if (in == null) {
				throw new FileNotFoundException("art/" + name + ".png");
			}
			BufferedImage image = ImageIO.read(in);
			this.width = image.getWidth();
			this.height = image.getHeight();
			this.pixels = image.getRGB(0, 0, this.width, this.height, null, 0, this.width);
			for (int i = 0; i < this.pixels.length; i++) {
				// A pixel with alpha 0 becomes 0; any other pixel keeps only its RGB. An opaque
				// pure black pixel also ends up 0 and is skipped when drawn.
				this.pixels[i] = (this.pixels[i] >>> 24) == 0 ? 0 : this.pixels[i] & 0xFFFFFF;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Draws the sprite onto the RenderTarget, blended by alpha (0 to 256), clipped
	public void drawWithAlpha(int x, int y, int alpha) {
		// The drawn rectangle is the sprite's rectangle clipped to the target's clip; if they
		// don't overlap, the loops do not run.
		int left = Math.max(x, RenderTarget.clipLeft);
		int top = Math.max(y, RenderTarget.clipTop);
		int right = Math.min(x + this.width, RenderTarget.clipRight);
		int bottom = Math.min(y + this.height, RenderTarget.clipBottom);
		for (int dy = top; dy < bottom; dy++) {
			for (int dx = left; dx < right; dx++) {
				int src = this.pixels[dx - x + (dy - y) * this.width];
				if (src == 0) {
					continue;
				}
				int index = dx + dy * RenderTarget.width;
				int dst = RenderTarget.pixels[index];
				// Red and blue are blended together in the 0xFF00FF lanes and green on its own;
				// each lane's high byte is kept and shifted down by 8. For example, 0xFF0000 at
				// alpha 128 over 0 gives 0x7F0000, and alpha 256 copies the source.
				RenderTarget.pixels[index] = ((src & 0xFF00FF) * alpha + (dst & 0xFF00FF) * (256 - alpha) & 0xFF00FF00)
						+ ((src & 0xFF00) * alpha + (dst & 0xFF00) * (256 - alpha) & 0xFF0000) >>> 8;
			}
		}
	}

	// Multiplies each visible pixel's red, green and blue by r/255, g/255 and b/255
	public void tint(int r, int g, int b) {
		for (int i = 0; i < this.pixels.length; i++) {
			int p = this.pixels[i];
			if (p != 0) {
				int tinted = ((p >> 16 & 0xFF) * r / 255) << 16 | ((p >> 8 & 0xFF) * g / 255) << 8 | (p & 0xFF) * b / 255;
				// A tint that gives 0 is stored as 1 so the pixel does not become transparent; for
				// example, tint(0, 0, 0) leaves every visible pixel at 1.
				this.pixels[i] = tinted == 0 ? 1 : tinted;
			}
		}
	}
}
