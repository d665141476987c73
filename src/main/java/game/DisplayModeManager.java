/*
 * Chooses the first screen device that reports any display modes and records its current mode. It
 * then builds displayModes from that device's modes that are at least 800 by 600. Both steps run
 * in the constructor, so displayModes and currentMode are set once it returns. If the scan fails,
 * displayModes stays null. The static graphics field is what RenderThread draws through in
 * fullscreen mode.
 */
package game;

import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

public final class DisplayModeManager {
	public DisplayModeManager(Frame frame, GameApplet applet) {
		this.displayModes = null;
		this.applet = applet;
		this.frame = frame;
		for(GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
			if (device != null && device.getDisplayModes().length > 0) {
				this.device = device;
				this.currentMode = this.device.getDisplayMode();
				break;
			}
		}

		this.loadDisplayModes();
	}

	private void loadDisplayModes() {
		try {
			DisplayMode[] deviceModes = this.device.getDisplayModes();
			DisplayMode[] keptModes = new DisplayMode[100];
			byte keptCount = 0;
			byte modeCount = 0;
			byte index = 0;

			for(DisplayMode dm : deviceModes)
			{
				// A mode is kept only when its size differs from the most recently kept one, so
				// 1024x768 at 32 bits followed by 1024x768 at 16 bits keeps only the first. The
				// keptModes[0] == null test covers the first pass, when keptCount - 1 would be -1.
				if (dm.getWidth() >= 800 && dm.getHeight() >= 600 && (keptModes[0] == null || dm.getWidth() != keptModes[keptCount - 1].getWidth() || dm.getHeight() != keptModes[keptCount - 1].getHeight())) {
					keptModes[keptCount] = dm;
					++keptCount;
				}
			}

			for(DisplayMode dm : keptModes)
			{
				if(dm != null)
					++modeCount;
			}

			this.displayModes = new DisplayMode[modeCount];

			for(DisplayMode dm : keptModes)
			{
				if(dm != null)
				{
					this.displayModes[index] = dm;
					index++;
				}
			}

			for(byte mode = 0; mode < this.displayModes.length; mode++) {
				// Replaces currentMode with the kept entry whose width, height and bit depth match
				// the device's mode; with no match it keeps the device's own mode object.
				if (this.displayModes[mode].getWidth() == this.device.getDisplayMode().getWidth() && this.displayModes[mode].getHeight() == this.device.getDisplayMode().getHeight() && this.displayModes[mode].getBitDepth() == this.device.getDisplayMode().getBitDepth()) {
					this.currentMode = this.displayModes[mode];
				}
			}
		} catch (Exception e) {
			// Reached when no device was chosen in the constructor, since device is then null;
			// displayModes stays null.
			System.err.println("[ERROR]: No display modes found! Fullscreen is DISABLED!");
		}
	}

    public JFrame window;
    public Frame frame;
    DisplayMode[] displayModes;
    public final GameApplet applet;
    DisplayMode currentMode;
    public static Graphics graphics;
    GraphicsDevice device;
}
