/*
 * A theme bundled with the app, built by ThemeManager.appTheme with the default colours.
 */
package localtheme;

import theme.ThemeInfo;

/** A theme this app ships. */
public class LocalTheme extends ThemeInfo {
    public LocalTheme(String packageName, String name) {
        super(packageName, name);
    }
}
