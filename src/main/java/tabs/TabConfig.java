/*
 * Reads the tab text colours from resources on each call and returns the selected colour first,
 * the unselected one second.
 */
package tabs;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import kotlin.Pair;

/** The home tabs' text colours: (selected, unselected). */
public final class TabConfig {
    public static Pair<Integer, Integer> textColors() {
        return new Pair<>(ContextCompat.getColor(App.getContext(), R.color.tab_text_selected),
                ContextCompat.getColor(App.getContext(), R.color.tab_text_unselected));
    }
}
