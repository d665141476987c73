/*
 * Checks that ClientError starts with no error, and that a reported CACHE_LOADING_ERROR fills the
 * headline, instruction and link texts through initMessages while the footer stays null.
 */
package rs.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClientErrorTest {

	@Test
	void aReportedErrorGivesItsTexts() {
		assertFalse(ClientError.hasError());
		ClientError.CACHE_LOADING_ERROR.setReported(true);
		// Runs after setReported, so the texts are taken from the error that is now reported.
		ClientError.initMessages();
		assertTrue(ClientError.hasError());
		assertEquals("A cache loading error occurred in the Emberfall client.", ClientError.headline);
		assertEquals("Please check the cache location and it's size.", ClientError.instructionText);
		assertEquals("Refer to our forums for more help.", ClientError.linkText);
		assertEquals(null, ClientError.footerText);
	}
}
