/*
 * Persists settings as a plain text file of eighteen lines, one value each, and the per-account
 * map as username:value lines in a second file. save writes the values in a fixed order and load
 * reads them back by the same line index, so both must change together when a setting is added.
 * Failures in any method are printed and otherwise swallowed.
 */
package rs.settings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Map;

import game.Client;
import rs.util.DataDirectory;

public final class SettingsFile {
	
	private static String settingsPath = DataDirectory.getPath()+"settings.txt";
	private static String altSettingsPath = DataDirectory.getPath()+"settingsalt.txt";
	
	/**
	 * Deletes and recreates the file so owner-only permissions are set before any settings are
	 * written into it.
	 */
	public static void save() {
		try {
			File file = null;
			if((file = new File(settingsPath)).exists())
				file.delete();
			file.createNewFile();
			restrictToOwner(file);
			BufferedWriter w = new BufferedWriter(new FileWriter(settingsPath));
			w.write(Client.instance.username == null ? "" : Client.instance.username);
			w.newLine();
			// load reads this line into the password, so it comes back empty.
			w.write(""); // the password is not kept on disk
			w.newLine();
			w.write(GameSettings.windowMode == null ? WindowMode.TYPE_562.toString() : GameSettings.windowMode.toString());
			w.newLine();
			w.write(GameSettings.scaleMode == null ? ScreenMode.TYPE_562.toString() : GameSettings.scaleMode.toString());
			w.newLine();
			w.write(""+GameSettings.showFeatureOne);
			w.newLine();
			w.write("");
			w.newLine();
			w.write(""+Client.savedValue);
			w.newLine();
			w.write(""+Client.optionFlags[0]);
			w.newLine();
			w.write(""+Client.optionFlags[1]);
			w.newLine();
			// Screen mode code: 0 for fixed, 1 for resizable, 2 when neither flag is set.
			w.write(Client.fixedMode ? "0" : !Client.fixedMode && Client.resizableMode ? "1" : !Client.resizableMode ? "2" : 0+"");
			w.newLine();
			w.write(""+GameSettings.displayLevel);
			w.newLine();
			w.write(""+GameSettings.displayOffset);
			w.newLine();
			w.write(""+GameSettings.showFeatureZero);
			w.newLine();
			w.write(""+GameSettings.revisionMode);
			w.newLine();
			w.write(""+GameSettings.showFeatureFive);
			w.newLine();
			w.write(""+GameSettings.revision);
			w.newLine();
			w.write(""+GameSettings.sidebarMode);
			w.newLine();
			// The last line is written without a trailing newline.
			w.write(""+GameSettings.compactView);
			w.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears read and write for everyone, then grants both to the owner only; the boolean results
	 * are ignored.
	 */
	private static void restrictToOwner(File file) {
		file.setReadable(false, false);
		file.setReadable(true, true);
		file.setWritable(false, false);
		file.setWritable(true, true);
	}
	
	public static void saveStoredValues() {
		try {
			File file = null;
			if((file = new File(altSettingsPath)).exists())
				file.delete();
			BufferedWriter w = new BufferedWriter(new FileWriter(altSettingsPath));
			// Each entry is preceded by a newline, so the file starts with an empty line, e.g. one
			// entry gives an empty line then "name:5".
			if(GameSettings.storedValues.size() > 0)
				for(Map.Entry<String, Integer> next : GameSettings.storedValues.entrySet()) {
					String k = next.getKey().toLowerCase();
					int v = next.getValue();
					w.newLine();
					w.write(k+":"+v);
				}
			w.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns quietly when no file exists. A file shorter than eighteen lines or a bad value
	 * throws and is caught, leaving every field assigned before the failing line already changed.
	 */
	public static void load() {
		try {
			File file = new File(settingsPath);
			if(!file.exists())
				return;
			BufferedReader r = new BufferedReader(new FileReader(settingsPath));
			ArrayList<String> lines = new ArrayList<String>();
			String line;
			while((line = r.readLine()) != null)
				lines.add(line);
			r.close();
			Client.instance.username = lines.get(0);
			Client.instance.password = lines.get(1);
			// valueOf needs the exact constant name, as save writes it.
			GameSettings.windowMode = WindowMode.valueOf(lines.get(2));
			GameSettings.scaleMode = ScreenMode.valueOf(lines.get(3));
			GameSettings.showFeatureOne = Boolean.parseBoolean(lines.get(4));
			lines.get(5); // reserved line, unused
			Client.savedValue = Integer.parseInt(lines.get(6));
			Client.optionFlags[0] = Boolean.parseBoolean(lines.get(7));
			Client.optionFlags[1] = Boolean.parseBoolean(lines.get(8));
			// Any code other than 0 or 1 selects non-resizable mode.
			int screenMode = Integer.parseInt(lines.get(9));
			if(screenMode == 0)
				Client.enableFixedMode();
			else
			if(screenMode == 1)
				Client.setResizableMode(true);
			else
				Client.setResizableMode(false);
			GameSettings.displayLevel = Integer.parseInt(lines.get(10));
			GameSettings.displayOffset = Integer.parseInt(lines.get(11));
			GameSettings.showFeatureZero = Boolean.parseBoolean(lines.get(12));
			GameSettings.revisionMode = RevisionMode.valueOf(lines.get(13));
			GameSettings.showFeatureFive = Boolean.parseBoolean(lines.get(14));
			GameSettings.revision = Integer.parseInt(lines.get(15));
			GameSettings.sidebarMode = SidebarMode.valueOf(lines.get(16));
			GameSettings.compactView = Boolean.parseBoolean(lines.get(17));
			System.out.println("Loaded settings successfully.");
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("Settings could not be loaded or format has been changed.");
		}
	}
}
