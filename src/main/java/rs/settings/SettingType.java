/*
 * TOGGLE selects boolean settings in getSettingValue; MULTI_TOGGLE selects cycled values.
 */
package rs.settings;

public enum SettingType {
	TOGGLE,
	MULTI_TOGGLE
}
