/*
 * Labels each tab with the category name at the same position in HomeTabsConfig, so the config
 * must be set before the tabs are configured and must hold a name for every page.
 */
package ui.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Names each home tab after its category. */
public final class TabNameStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public TabNameStrategy(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(HomeTabsConfig.INSTANCE.names.get(position));
    }
}
