package rs.graphics;

// A font the client draws text with onto the RenderTarget
public interface GameFont {

	int drawText(String text, int x, int y, int argb);
}
