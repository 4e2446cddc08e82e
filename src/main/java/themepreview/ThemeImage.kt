/*
 * Keeps the chosen background's URL in one process-wide field that Java code reads and writes
 * directly.
 */
package themepreview

/** The background picture chosen in the DIY editor: its URL, or null for the user's own picture. */
object ThemeImage {
    @JvmField var url: String? = null
}
