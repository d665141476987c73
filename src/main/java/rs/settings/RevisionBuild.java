/*
 * Build constants; GameSettings keeps its build field at TYPE_474.
 */
package rs.settings;

public enum RevisionBuild {
	TYPE_317,
	TYPE_474,
	TYPE_498,
	TYPE_508,
	TYPE_525,
	TYPE_602,
	TYPE_EOC,
}
