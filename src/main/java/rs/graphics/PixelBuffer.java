/*
 * Wraps an RGB image whose backing int array becomes RenderTarget's pixels, so drawing into the
 * target changes the image that drawGraphics copies to a Graphics.
 */
package rs.graphics;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

// An off-screen RGB image whose pixels the client draws into through the RenderTarget
public final class PixelBuffer {

	private final BufferedImage image;
	private final int[] pixels;

	public PixelBuffer(int width, int height) {
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// The raster's own array, not a copy, so writes through RenderTarget show in the image.
		this.pixels = ((DataBufferInt) this.image.getRaster().getDataBuffer()).getData();
	}

	public void initDrawingArea() {
		RenderTarget.setTarget(this.pixels, this.image.getWidth(), this.image.getHeight());
	}

	/**
	 * Takes y first and x last.
	 */
	public void drawGraphics(int y, Graphics g, int x) {
		g.drawImage(this.image, x, y, null);
	}
}
