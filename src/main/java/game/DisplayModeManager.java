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
		GraphicsEnvironment localGraphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] screenDevices = localGraphicsEnvironment.getScreenDevices();

		for(GraphicsDevice device : screenDevices) {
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
			DisplayMode[] displayModes1 = this.device.getDisplayModes();
			DisplayMode[] displayModes2 = new DisplayMode[100];
			byte b = 0;
			byte b2 = 0;
			byte b3 = 0;

			for(DisplayMode dm : displayModes1)
			{
				if (dm.getWidth() >= 800 && dm.getHeight() >= 600 && (displayModes2[0] == null || dm.getWidth() != displayModes2[b - 1].getWidth() || dm.getHeight() != displayModes2[b - 1].getHeight())) {
					displayModes2[b] = dm;
					++b;
				}
			}

			for(DisplayMode dm : displayModes2)
			{
				if(dm != null)
					++b2;
			}

			this.displayModes = new DisplayMode[b2];

			for(DisplayMode dm : displayModes2)
			{
				if(dm != null)
				{
					this.displayModes[b3] = dm;
					b3++;
				}
			}

			for(byte b4 = 0; b4 < this.displayModes.length; b4++) {
				if (this.displayModes[b4].getWidth() == this.device.getDisplayMode().getWidth() && this.displayModes[b4].getHeight() == this.device.getDisplayMode().getHeight() && this.displayModes[b4].getBitDepth() == this.device.getDisplayMode().getBitDepth()) {
					this.currentMode = this.displayModes[b4];
				}
			}
		} catch (Exception e) {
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
