/*
 * Keeps the client's display and feature settings in static fields, read by numeric id through
 * getSettingValue and changed by id through changeSetting, which cycles enum modes with wraparound
 * and then persists everything via SettingsFile.save. It also keeps a per-account integer map
 * keyed by the lowercased current username.
 */
package rs.settings;

import java.util.HashMap;
import java.util.Map;

import game.Client;

public final class GameSettings {
	
	public static ScreenMode scaleMode = ScreenMode.TYPE_602;
	public static WindowMode windowMode = WindowMode.TYPE_562;
	
	private static RevisionBuild build = RevisionBuild.TYPE_474;
	public static RevisionMode revisionMode = RevisionMode.TYPE_602;
	public static SidebarMode sidebarMode = SidebarMode.TYPE_600;
	
	public static boolean showFeatureOne = true;
	public static boolean showFeatureZero = true;
	public static boolean showFeatureFive = false;
	
	public static int revision = 602;
	public static int displayLevel = 0;
	public static int displayOffset = 0;
	
	public static boolean compactView = false;
	
	/**
	 * Keyed by lowercased username and filled by storeValue from Client.savedValue.
	 */
	public static final Map<String, Integer> storedValues = new HashMap<String, Integer>();
	
	/**
	 * Returns 0 when the current account has no entry.
	 */
	public static int getStoredValue() {
		if(storedValues.containsKey(currentKey()))
			return storedValues.get(currentKey());
		return 0;
	}
	
	public static void storeValue() {
		storedValues.remove(currentKey());
		storedValues.put(currentKey(), Client.savedValue);
	}
	
	/**
	 * Requires a non-null username, since toLowerCase on null throws NullPointerException.
	 */
	private static String currentKey() {
		return Client.instance.username.toLowerCase();
	}
	
	/**
	 * Toggle ids 0, 1, 5 and 8 return Booleans, and unknown toggle ids return false. Other ids
	 * return the enum name without its TYPE_ prefix, e.g. TYPE_602 gives "602"; setting 6 returns
	 * the Integer revision, and unmatched ids give the string "null".
	 */
	public static Object getSettingValue(int setting, SettingType type) {
		if(type == SettingType.TOGGLE)
			switch(setting) {
				case 0: return showFeatureZero;
				case 1: return showFeatureOne;
				case 5: return showFeatureFive;
				case 8: return compactView;
				default: return false;
			}
		else switch(setting) {
			case 2: return scaleMode.toString().replace("TYPE_", "");
			case 3: return windowMode.toString().replace("TYPE_", "");
			case 4: return revisionMode.toString().replace("TYPE_", "");
			case 6: return revision;
			case 7: return sidebarMode.toString().replace("TYPE_", "");
		}
		return "null";
	}
	
	/**
	 * True only for revisions 474, 508 and 525.
	 */
	public static boolean isLegacyRevision() {
		return revision == 525 || revision == 508 || revision == 474;
	}
	
	public static void changeSetting(int option) {
		System.out.println(String.valueOf(option));
		switch(option) {
			case 0: showFeatureZero = !showFeatureZero; break;
			case 1: showFeatureOne = !showFeatureOne; break;
			case 2:
				// Wraps from the last constant to the first, e.g. TYPE_602 back to TYPE_317.
				if(scaleMode.ordinal() == ScreenMode.values().length - 1)
					scaleMode = ScreenMode.values()[0];
				else
					scaleMode = ScreenMode.values()[scaleMode.ordinal() + 1];
				break;
			case 3:
				if(windowMode.ordinal() == WindowMode.values().length - 1)
					windowMode = WindowMode.values()[0];
				else
					windowMode = WindowMode.values()[windowMode.ordinal() + 1];
				break;
			case 4:
				if(revisionMode.ordinal() == RevisionMode.values().length - 1)
					revisionMode = RevisionMode.values()[0];
				else
					revisionMode = RevisionMode.values()[revisionMode.ordinal() + 1];
				break;
			case 5: showFeatureFive = !showFeatureFive; break;
			case 6:
				// Flips between legacy and 602: 508 becomes 602, which then becomes 525; any other
				// value stays unchanged.
				if(revision == 474 || revision == 508 || revision == 525)
					revision = 602;
				else if(revision == 602)
					revision = 525;
				// Only a logged-in client needs its first two refresh flags set.
				if(Client.instance.loggedIn) {
					Client.instance.refreshFlags[0] = true;
					Client.instance.refreshFlags[1] = true;
				}
				break;
			case 7:
				if(sidebarMode.ordinal() == SidebarMode.values().length - 1)
					sidebarMode = SidebarMode.values()[0];
				else
					sidebarMode = SidebarMode.values()[sidebarMode.ordinal() + 1];
				break;
			case 8:
				// The layout is reset before compactView flips.
				if(Client.instance.loggedIn) {
					Client.instance.layoutChanged = true;
					Client.instance.layoutStage = 1;
					Client.instance.resetLayout();
				}
				compactView = !compactView;
				break;
		}
		// Runs for every option, including ids with no case.
		SettingsFile.save();
	}
	
	/**
	 * Same wraparound as setting 3, but without saving.
	 */
	public static void cycleWindowMode() {
		if(windowMode.ordinal() == WindowMode.values().length - 1)
			GameSettings.windowMode = WindowMode.values()[0];
		else
			GameSettings.windowMode = WindowMode.values()[GameSettings.windowMode.ordinal() + 1];
	}
	
	public static void cycleScaleMode() {
		if(GameSettings.scaleMode.ordinal() == ScreenMode.values().length - 1)
			GameSettings.scaleMode = ScreenMode.values()[0];
		else
			GameSettings.scaleMode = ScreenMode.values()[GameSettings.scaleMode.ordinal() + 1];
	}
}
