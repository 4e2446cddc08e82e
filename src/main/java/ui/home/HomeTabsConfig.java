/*
 * Keeps the loaded categories as two parallel lists in one shared instance. set clears and refills
 * both in the same order, so one position indexes a tab's name and its key.
 */
package ui.home;

import java.util.ArrayList;
import java.util.List;

/** The home screen's tabs: the loaded categories' names and request keys. */
public final class HomeTabsConfig {
    public static final HomeTabsConfig INSTANCE = new HomeTabsConfig();
    public final List<String> names = new ArrayList<>();
    public final List<String> keys = new ArrayList<>();

    public void set(List<String[]> categories) {
        names.clear();
        keys.clear();
        for (String[] category : categories) {
            // Each entry needs its name at index 0 and its key at index 1.
            names.add(category[0]);
            keys.add(category[1]);
        }
    }
}
