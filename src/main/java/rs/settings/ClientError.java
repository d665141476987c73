/*
 * Holds fatal client error kinds plus the shared message text shown for them. A caller marks an
 * error with setReported, then initMessages fills the static strings once from the reported
 * constant that comes first in declaration order, and hasError tells whether any constant is
 * marked.
 */
package rs.settings;

/**
 * Used in certain cases when the client stumbles fatal errors or crashes
 */
public enum ClientError {
	
	/**
	 * The constructor ignores this argument, so every constant starts unreported until setReported
	 * is called.
	 */
	CLIENT_INTERNAL_ERROR(false),
	CACHE_LOADING_ERROR(false),
	CACHE_NOT_FOUND(false);
	
	public static String headline = null;
	public static String instructionText = null;
	public static String linkText = null;
	public static String footerText = null;
	public static String extraText = null;
	
	/**
	 * Whether the messages used by this error are initialized already
	 */
	private static boolean messagesInitialized = false;
	
	private boolean reported = false;
	
	private ClientError(boolean reported) {
	}
	
	/**
	 * Only the first call has effect; if nothing is reported yet, the strings stay null and later
	 * calls return early anyway.
	 */
	public static void initMessages() {
		if(messagesInitialized)
			return;
		// The earliest reported constant wins when several are marked.
		if (CLIENT_INTERNAL_ERROR.reported) {
			ClientError.headline = "An internal error occurred in the Emberfall client.";
			ClientError.instructionText = "Please download our leatest client on our website:";
			ClientError.linkText = "www.emberfall.example";
			ClientError.footerText = "If you're playing in our webclient, please reload this page.";
		} else if (CACHE_LOADING_ERROR.reported) {
			ClientError.headline = "A cache loading error occurred in the Emberfall client.";
			ClientError.instructionText = "Please check the cache location and it's size.";
			ClientError.linkText = "Refer to our forums for more help.";
		} else if (CACHE_NOT_FOUND.reported) {
			ClientError.headline = "The client was unable to find the created cache.";
			ClientError.instructionText = "Please reload the client, so the client could download the new cache.";
			ClientError.linkText = "If this issue still happens, please refer to our forums.";
		}
		messagesInitialized = true;
	}
	
	public static boolean hasError() {
		return CLIENT_INTERNAL_ERROR.reported || CACHE_LOADING_ERROR.reported || CACHE_NOT_FOUND.reported;
	}
	
	public final void setReported(boolean b) {
		reported = b;
	}
	
}
