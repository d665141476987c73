package rs.graphics;

// The current drawing area: its pixels, size and clip (clipRight and clipBottom exclusive)
public final class RenderTarget {

	public static int[] pixels;
	public static int width;
	public static int height;
	public static int clipLeft;
	public static int clipTop;
	public static int clipRight;
	public static int clipBottom;

	public static void setTarget(int[] pixels, int width, int height) {
		RenderTarget.pixels = pixels;
		RenderTarget.width = width;
		RenderTarget.height = height;
		clipLeft = 0;
		clipTop = 0;
		clipRight = width;
		clipBottom = height;
	}
}
