package tabs;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

/** Gives the selected tab its colour and the others theirs. */
public final class TabIndicatorListener implements TabLayout.OnTabSelectedListener {
    private final TabLayout tabLayout;
    private final Pair<Integer, Integer> colors;

    public TabIndicatorListener(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        this.tabLayout = tabLayout;
        this.colors = colors;
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
        tabLayout.setSelectedTabIndicatorColor(colors.getFirst());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
