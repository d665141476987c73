/*
 * Opens the game window and runs the client on its own "client" thread: startUp once, then
 * processGameLoop with about a 20 ms sleep between ticks until the thread is interrupted. It holds
 * the window's graphics and the drawing area's size, which subclasses replace when the layout
 * changes. It tracks the mouse relative to the drawing area by subtracting the frame insets. Paint
 * requests never draw anything; they only set clearScreen, so the next drawing blacks out the area
 * first.
 */
package game;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;

// The component the GameWindow paints through: the window's graphics, the mouse, and the client's thread and loop
public abstract class GameApplet extends Component implements Runnable, MouseMotionListener {

	public GameWindow window;
	public Graphics graphics;
	public int screenWidth = 765;
	public int screenHeight = 503;
	public int mouseX = -1;
	public int mouseY = -1;
	// set when the window asks to be painted: the next drawing clears it first
	boolean clearScreen = true;
	/**
	 * Subtracted from mouse events so mouseX and mouseY are measured from the drawing area's
	 * corner.
	 */
	private Insets frameInsets = new Insets(0, 0, 0, 0);
	private static final Color BAR_COLOUR = new Color(140, 17, 17);
	private static final Font LOADING_FONT = new Font("SansSerif", Font.BOLD, 13);

	final void initClientFrame(int width, int height) {
		this.screenWidth = width;
		this.screenHeight = height;
		this.window = new GameWindow(this, width, height);
		this.window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.window.addMouseMotionListener(this);
		this.graphics = this.window.getGraphics();
		// Started last so the window, listener and graphics are all set before run calls startUp.
		new Thread(this, "client").start();
	}

	@Override
	public final void run() {
		this.startUp();
		while (true) {
			this.processGameLoop();
			try {
				Thread.sleep(20L);
			} catch (InterruptedException e) {
				// An interrupt ends the loop and with it the client thread.
				return;
			}
		}
	}

	abstract void startUp();

	abstract void processGameLoop();

	public void setFrameInsets(Insets insets) {
		this.frameInsets = insets;
	}

	public Insets getFrameInsets() {
		return this.frameInsets;
	}

	@Override
	public void update(Graphics g) {
		// Draws nothing; it only marks the area to be cleared before the next drawing.
		this.clearScreen = true;
	}

	@Override
	public void paint(Graphics g) {
		this.clearScreen = true;
	}

	// Draws the loading bar with its text and percent
	public void drawLoadingText(int percent, String text) {
		if (this.clearScreen) {
			this.graphics.setColor(Color.black);
			this.graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			this.clearScreen = false;
		}
		// The bar is centred: on a 765 by 503 area it starts at x 230 and y 233.
		int x = this.screenWidth / 2 - 152;
		int y = this.screenHeight / 2 - 18;
		this.graphics.setColor(BAR_COLOUR);
		this.graphics.drawRect(x, y, 303, 33);
		// The fill grows 3 pixels per percent, up to 300 at 100. For example, at 40 percent the
		// fill is 120 wide and the black rest is 180 wide, starting at x + 122.
		this.graphics.fillRect(x + 2, y + 2, percent * 3, 30);
		this.graphics.setColor(Color.black);
		this.graphics.fillRect(x + 2 + percent * 3, y + 2, 300 - percent * 3, 30);
		this.graphics.setColor(Color.white);
		this.graphics.setFont(LOADING_FONT);
		String line = text + " - " + percent + "%";
		// The text is centred horizontally using its measured width, with its baseline at y + 22.
		this.graphics.drawString(line, this.screenWidth / 2 - this.graphics.getFontMetrics().stringWidth(line) / 2, y + 22);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// For example, a left inset of 8 and an event x of 108 give a mouseX of 100.
		this.mouseX = e.getX() - this.frameInsets.left;
		this.mouseY = e.getY() - this.frameInsets.top;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		this.mouseMoved(e);
	}
}
