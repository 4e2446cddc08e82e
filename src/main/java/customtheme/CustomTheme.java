/*
 * Carries the editable settings of a DIY theme as public fields on top of ThemeInfo, and the save
 * screen's view model seeds its preview values from them.
 */
package customtheme;

import java.io.Serializable;

import theme.ThemeInfo;

/** A theme being made in the DIY editor, with what its preview shows. */
public class CustomTheme extends ThemeInfo {
    public String sound;
    public boolean isSaved;
    public ButtonEffect buttonEffect;
    public boolean colorStandardize;
    public int gestureColor;
    public boolean singleLayer;
    public int keyBorderWidth;
    public boolean useTagIcon;
    public int selectedItem;
    public int textColor;
    public int bgColor;

    public CustomTheme(String packageName, String name) {
        super(packageName, name);
    }

    /**
     * ButtonEffect is Serializable so it can be serialized along with the theme; the preview only
     * checks whether type is non-zero.
     */
    public static class ButtonEffect implements Serializable {
        public int type;
        public int id;

        public ButtonEffect(int type, int id) {
            this.type = type;
            this.id = id;
        }
    }
}
