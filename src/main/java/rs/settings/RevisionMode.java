/*
 * Revision modes cycled by setting 4, wrapping after TYPE_602.
 */
package rs.settings;

public enum RevisionMode {
	TYPE_317,
	TYPE_508,
	TYPE_602,
	;
}
