/*
 * Starts the client in a 765 by 503 window, reads its art and fonts while a RenderThread runs
 * beside the start, then runs one tick about every 20 ms on the client thread. startUp reads the
 * settings, loads nine sprites and four fonts, stops the loading thread and lays the screen out.
 * Each tick first applies any pending window mode, then either paints the error text or renders
 * into gameScreen and copies it to the window or to the full-screen graphics. The mode setters
 * only change static flags and set pendingRefresh, so the window itself changes at the client
 * thread's next tick.
 */
package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.Insets;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rs.font.GlyphRenderer;
import rs.graphics.GameFont;
import rs.graphics.PixelBuffer;
import rs.graphics.RenderTarget;
import rs.graphics.Sprite;
import rs.lodestone.LodestoneNetwork;
import rs.settings.ClientError;
import rs.settings.SettingsFile;

// The client: its start, its loop and its window modes. The game server is not part of this client.
public final class Client extends GameApplet {

	/**
	 * Set by main; enableFixedMode and setResizableMode dereference it, so it must be set before
	 * either is called.
	 */
	public static Client instance;
	public static int savedValue;
	public static boolean[] optionFlags = new boolean[2];
	/**
	 * Kept in step with screenMode and resizableMode by enableFixedMode and setResizableMode.
	 */
	public static boolean fixedMode = true;
	public static boolean resizableMode;
	// 0 fixed, 1 resizable, 2 full screen
	public static int screenMode;
	/**
	 * While true the tick still renders into gameScreen but copies nothing to the screen.
	 */
	public static boolean suspendDrawing;
	public static Player localPlayer;

	public String username = "";
	public String password = "";
	public boolean loggedIn;
	public boolean[] refreshFlags = new boolean[2];
	public boolean layoutChanged;
	public int layoutStage;
	/**
	 * Only the value 34556 triggers the location marker update in processGameLoop.
	 */
	public int openInterfaceId = -1;
	// the region's base tile
	public int x;
	public int y;
	public GameFont smallFont;
	public GameFont regularFont;
	public GameFont boldFont;
	public GameFont fancyFont;
	public Sprite loadingScreen;
	public PixelBuffer loadingBuffer;
	/**
	 * Filled once by updateLoading from art entries 1 to 8.
	 */
	public Sprite[] loadingFrames = new Sprite[8];
	public int loadingFrameIndex;
	public int loadingAlpha;
	/**
	 * Set by startUp and the mode setters; refresh clears it, and the next tick calls refresh
	 * while it is set.
	 */
	public boolean pendingRefresh;
	public final List<SpawnedObject> spawnedObjects = new ArrayList<>();
	// the loading screen's art, once the start has read it
	private volatile Sprite[] loadingArt;
	/**
	 * Replaced by resetLayout at the drawing area's size, so it always matches screenWidth by
	 * screenHeight.
	 */
	private PixelBuffer gameScreen;

	// An object placed in the world scene, which is not rebuilt here: it is recorded, not drawn
	public record SpawnedObject(int x, int y, int id, int face, int type, int plane) {
	}

	public static void main(String[] args) {
		instance = new Client();
		// The window's drawing area starts at 765 by 503, the same size refresh restores for fixed
		// mode.
		instance.initClientFrame(765, 503);
	}

	@Override
	void startUp() {
		// the window mode is applied at the start, also when settings.txt names none
		this.pendingRefresh = true;
		SettingsFile.load();
		// Started before the art is read, and stopped below whether or not the loading failed.
		RenderThread renderThread = new RenderThread(this, this, 20, "Loading sprites");
		renderThread.start();
		try {
			// Index 0 is the screen and indexes 1 to 8 are "loading/frame 0" to "loading/frame 7".
			Sprite[] art = new Sprite[9];
			for (int index = 0; index < art.length; index++) {
				art[index] = new Sprite(index == 0 ? "loading/screen" : "loading/frame " + (index - 1));
			}
			// Published only after all nine sprites are read, so a reader never sees a partly
			// filled array; if any read throws, it stays null and updateLoading does nothing.
			this.loadingArt = art;
			this.smallFont = new GlyphRenderer(this, "SansSerif", Font.PLAIN, 11, true);
			this.regularFont = new GlyphRenderer(this, "SansSerif", Font.PLAIN, 13, true);
			this.boldFont = new GlyphRenderer(this, "SansSerif", Font.BOLD, 13, true);
			this.fancyFont = new GlyphRenderer(this, "Serif", Font.BOLD, 16, true);
			LodestoneNetwork lodestone = new LodestoneNetwork();
			lodestone.buildMap();
			lodestone.buildLegend();
			IconTable.registerSprites();
		} catch (UncheckedIOException e) {
			e.printStackTrace();
			ClientError.CACHE_LOADING_ERROR.setReported(true);
		} catch (RuntimeException e) {
			e.printStackTrace();
			ClientError.CLIENT_INTERNAL_ERROR.setReported(true);
		}
		// Interrupting and then joining makes sure the loading thread has ended before the layout
		// is reset.
		renderThread.interrupt();
		try {
			renderThread.join();
		} catch (InterruptedException e) {
			// Restores this thread's interrupt flag so GameApplet.run still sees the interrupt.
			Thread.currentThread().interrupt();
		}
		if (ClientError.hasError()) {
			ClientError.initMessages();
		}
		// Makes the first erroring tick draw the error text.
		this.clearScreen = true;
		this.resetLayout();
	}

	@Override
	void processGameLoop() {
		// Runs before the size check so that a new mode's window size is applied first.
		if (this.pendingRefresh) {
			this.refresh(true);
		}
		// While an error is reported, each tick skips all rendering; the text is redrawn only
		// after paint or update sets clearScreen again.
		if (ClientError.hasError()) {
			if (this.clearScreen) {
				this.drawErrorText();
			}
			return;
		}
		Insets insets = this.window.getInsets();
		// Only in resizable or full screen mode: for example, if the window is 900 wide with
		// insets of 8 left and 8 right while screenWidth is not 884, the layout is rebuilt.
		if (screenMode != 0 && (this.window.getWidth() != this.screenWidth + insets.left + insets.right
				|| this.window.getHeight() != this.screenHeight + insets.top + insets.bottom)) {
			this.resetLayout();
		}
		LodestoneNetwork.updateHighlights();
		if (this.openInterfaceId == 34556) {
			LodestoneNetwork.updateLocationMarker();
		}
		this.gameScreen.initDrawingArea();
		// initDrawingArea made gameScreen's pixels the target, so this clears it to black each
		// tick.
		Arrays.fill(RenderTarget.pixels, 0);
		this.regularFont.drawText("Not connected to a game server", 20, 40, 0xFFFF00);
		if (!suspendDrawing) {
			// Full screen draws through the graphics that refresh stored in DisplayModeManager.
			if (screenMode != 2) {
				this.drawWindowed(true);
			} else {
				this.drawFullscreen(true, DisplayModeManager.graphics);
			}
		}
	}

	// Loads the loading screen's art once the start has read it
	void updateLoading() {
		// Read once into a local so the null check and the copies below see the same array.
		Sprite[] art = this.loadingArt;
		// The loadingScreen check makes this run only once; before the art is published it does
		// nothing.
		if (this.loadingScreen == null && art != null) {
			System.arraycopy(art, 1, this.loadingFrames, 0, this.loadingFrames.length);
			this.makeLoadingBuffer(art[0]);
			this.loadingScreen = art[0];
		}
	}

	private void makeLoadingBuffer(Sprite screen) {
		PixelBuffer buffer = new PixelBuffer(this.screenWidth, this.screenHeight);
		buffer.initDrawingArea();
		// Centres the sprite at full alpha. For example, a 600-wide sprite on a 765-wide screen is
		// drawn at x 382 - 300 = 82.
		screen.drawWithAlpha(this.screenWidth / 2 - screen.width / 2, this.screenHeight / 2 - screen.height / 2, 256);
		// The buffer stays RenderTarget's target until some other buffer calls initDrawingArea.
		this.loadingBuffer = buffer;
	}

	public static void enableFixedMode() {
		screenMode = 0;
		fixedMode = true;
		resizableMode = false;
		// Only flags the change; the window is changed by refresh on the client thread's next
		// tick.
		instance.pendingRefresh = true;
	}

	// true: resizable; false: full screen
	public static void setResizableMode(boolean resizable) {
		screenMode = resizable ? 1 : 2;
		fixedMode = false;
		resizableMode = resizable;
		instance.pendingRefresh = true;
	}

	// Applies the screen mode to the window
	void refresh(boolean inGame) {
		this.pendingRefresh = false;
		if (screenMode == 2) {
			DisplayModeManager manager = new DisplayModeManager(this.window, this);
			// Mode 2 hands the window to the device as its full-screen window, and changes the
			// display mode only when the device allows it and a mode was chosen.
			manager.device.setFullScreenWindow(this.window);
			if (manager.device.isDisplayChangeSupported() && manager.currentMode != null) {
				manager.device.setDisplayMode(manager.currentMode);
			}
		} else {
			GraphicsDevice device = this.window.getGraphicsConfiguration().getDevice();
			// Leaves full screen only if this window holds it, before the window is made resizable
			// or sized.
			if (device.getFullScreenWindow() == this.window) {
				device.setFullScreenWindow(null);
			}
			this.window.setResizable(screenMode == 1);
			if (screenMode == 0) {
				Insets insets = this.window.getInsets();
				// Fixed mode restores the 765 by 503 drawing area by adding the frame insets to
				// the outer size.
				this.window.setSize(765 + insets.left + insets.right, 503 + insets.top + insets.bottom);
			}
		}
		// Runs after the window change so the new size and graphics are read.
		this.resetLayout();
		// Full screen keeps the graphics just fetched by resetLayout; other modes clear it.
		DisplayModeManager.graphics = screenMode == 2 ? this.graphics : null;
		if (!inGame) {
			// Outside the game, the loading buffer is rebuilt at the new size; this needs
			// loadingScreen to be set.
			this.makeLoadingBuffer(this.loadingScreen);
		}
	}

	// Lays the client out anew in the window's drawing area
	public void resetLayout() {
		Insets insets = this.window.getInsets();
		this.setFrameInsets(insets);
		// Fetched anew because the window's graphics may change with its size or mode.
		this.graphics = this.window.getGraphics();
		// The drawing area is the outer size minus the insets, for example 900 - 8 - 8 = 884.
		this.screenWidth = this.window.getWidth() - insets.left - insets.right;
		this.screenHeight = this.window.getHeight() - insets.top - insets.bottom;
		this.gameScreen = new PixelBuffer(this.screenWidth, this.screenHeight);
	}

	void drawWindowed(boolean inGame) {
		(inGame ? this.gameScreen : this.loadingBuffer).drawGraphics(0, this.graphics, 0);
	}

	void drawFullscreen(boolean inGame, Graphics g) {
		(inGame ? this.gameScreen : this.loadingBuffer).drawGraphics(0, g, 0);
	}

	private void drawErrorText() {
		// Cleared so the text is painted once per paint request, not on every tick.
		this.clearScreen = false;
		this.graphics.setColor(Color.black);
		this.graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
		this.graphics.setColor(Color.white);
		int line = 60;
		for (String text : new String[]{ClientError.headline, ClientError.instructionText, ClientError.linkText,
				ClientError.footerText, ClientError.extraText}) {
			if (text != null) {
				// Lines start at y 60 and step by 30; null texts are skipped without leaving a
				// gap.
				this.graphics.drawString(text, 30, line);
				line += 30;
			}
		}
	}

	public void spawnObject(int x, int y, int id, int face, int type, int plane) {
		// Appends in call order and keeps duplicates.
		this.spawnedObjects.add(new SpawnedObject(x, y, id, face, type, plane));
	}
}
