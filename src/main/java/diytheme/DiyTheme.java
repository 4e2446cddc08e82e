/*
 * Adds diyPackageName to ThemeInfo and sets it to the same package name that is passed to the
 * constructor.
 */
package diytheme;

import theme.ThemeInfo;

/** A theme the user made and saved in the app's storage. */
public class DiyTheme extends ThemeInfo {
    public String diyPackageName;

    public DiyTheme(String packageName, String name) {
        super(packageName, name);
        this.diyPackageName = packageName;
    }
}
