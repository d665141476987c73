/*
 * Checks the sizes and sample entries of SkillData.packetSizes (257 entries) and of skillEnabled
 * (25 flags, where skills 0 to 22 are enabled and 23 and 24 are not).
 */
package rs.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SkillDataTest {

	@Test
	void packetSizesAndEnabledSkills() {
		assertEquals(257, SkillData.packetSizes.length);
		assertEquals(905, SkillData.packetSizes[2]);
		// Negative and zero sizes are checked as they stand, beside the positive ones.
		assertEquals(-2, SkillData.packetSizes[34]);
		assertEquals(-1, SkillData.packetSizes[104]);
		assertEquals(0, SkillData.packetSizes[3]);
		assertEquals(6, SkillData.packetSizes[254]);
		assertEquals(25, SkillData.skillEnabled.length);
		for (int skill = 0; skill < 23; skill++) {
			assertTrue(SkillData.skillEnabled[skill]);
		}
		assertFalse(SkillData.skillEnabled[23] || SkillData.skillEnabled[24]);
	}
}
