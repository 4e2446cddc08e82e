/*
 * A theme from another installed app; ThemeManager.findThemeInfo builds one with its package as
 * both its name and its themePackageName.
 */
package onlinetheme;

import theme.ThemeInfo;

/** A theme installed on the device as an app of its own. */
public class OnlineTheme extends ThemeInfo {
    public String themePackageName;

    public OnlineTheme(String packageName, String name) {
        super(packageName, name);
        this.themePackageName = packageName;
    }
}
