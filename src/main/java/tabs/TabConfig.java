package tabs;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import kotlin.Pair;

/** The home tabs' text colours and sizes: (selected, unselected). */
public final class TabConfig {
    public static final Pair<Float, Float> textSizes = new Pair<>(16f, 14f);

    public static Pair<Integer, Integer> textColors() {
        return new Pair<>(ContextCompat.getColor(App.getContext(), R.color.tab_text_selected),
                ContextCompat.getColor(App.getContext(), R.color.tab_text_unselected));
    }
}
