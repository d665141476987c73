package rs.util;

import java.io.File;

// The client's data folder under the user's home, where the settings are kept
public final class DataDirectory {

	public static String getPath() {
		File folder = new File(System.getProperty("user.home"), ".zarketh");
		folder.mkdirs();
		return folder.getPath() + File.separator;
	}
}
