package com.chartboost.sdk.impl;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ui.home.HomeTabsConfig;
import ui.home.KeyboardHomeFragment;

/** Names each home tab after its category. */
public final class v3_2 implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public v3_2(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(HomeTabsConfig.INSTANCE.names.get(position));
    }
}
