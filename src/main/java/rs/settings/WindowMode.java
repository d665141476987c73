/*
 * Window modes cycled by setting 3, wrapping back to TYPE_317.
 */
package rs.settings;

public enum WindowMode {
	TYPE_317,
	TYPE_562,
	;
}
