/*
 * Sets the tab colours once, at construction, and its selection callbacks do nothing, because
 * TabLayout itself swaps the text colour of the selected tab.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

/** Gives the selected tab its colour and the others theirs. */
public final class TabIndicatorListener implements TabLayout.OnTabSelectedListener {
    public TabIndicatorListener(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        // setTabTextColors takes the normal colour first, so the pair's second value (unselected)
        // is passed before its first (selected).
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
        tabLayout.setSelectedTabIndicatorColor(colors.getFirst());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
