/*
 * Swaps the tab bar's background as the app bar moves: a solid colour once fully collapsed, and
 * the fragment's expanded drawable otherwise. The current state lives on the fragment, so the
 * background changes only when the state flips.
 */
package ui.home;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import databinding.KeyboardHomeBinding;

/** Switches the tab bar between its expanded and collapsed look as the app bar moves. */
public final class TabPageChangeCallback implements AppBarLayout.OnOffsetChangedListener {
    public static final int STATE_EXPANDED = 0;
    public static final int STATE_COLLAPSED = 1;
    private final KeyboardHomeFragment fragment;

    public TabPageChangeCallback(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // Offsets run from 0 down to minus the scroll range: with a range of 300, -300 counts as
        // collapsed and -299 as expanded. A zero range never collapses.
        int state = range > 0 && -verticalOffset >= range ? STATE_COLLAPSED : STATE_EXPANDED;
        // Offsets arrive on every scroll step, so an unchanged state returns before touching the
        // tab bar.
        if (state == fragment.scrollState) {
            return;
        }
        fragment.scrollState = state;
        TabLayout tabLayout = ((KeyboardHomeBinding) fragment.binding).tabLayout;
        if (state == STATE_COLLAPSED) {
            tabLayout.setBackgroundColor(fragment.neonBgColor);
        } else {
            tabLayout.setBackground(fragment.expandedBackground);
        }
    }
}
