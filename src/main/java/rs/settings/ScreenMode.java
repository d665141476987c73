/*
 * Scale modes cycled by setting 2, shown without TYPE_ prefix.
 */
package rs.settings;

public enum ScreenMode {
    TYPE_317,
    TYPE_562,
    TYPE_602;
}
