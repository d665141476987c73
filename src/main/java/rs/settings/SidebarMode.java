/*
 * Sidebar modes cycled by setting 7 and saved by name.
 */
package rs.settings;

public enum SidebarMode {
    TYPE_600,
    TYPE_562;
}
