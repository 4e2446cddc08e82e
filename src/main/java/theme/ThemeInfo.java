/*
 * Serializable so that themes can travel as Intent extras and be stored as files; colors maps
 * names such as colorKeyText to colour ints.
 */
package theme;

import java.io.Serializable;
import java.util.HashMap;

/** A keyboard theme: its package, its name and its named colours. */
public class ThemeInfo implements Serializable {
    public String packageName;
    public String name;
    public final HashMap<String, Integer> colors = new HashMap<>();

    public ThemeInfo(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }
}
