/*
 * Supplies the home pager with one theme list fragment per entry in the tab configuration, chosen
 * by position.
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ui.home.HomeTabsConfig;
import ui.home.ThemeHomeFragment;

/** One theme list per category. */
public final class HomePagerAdapter extends FragmentStateAdapter {
    private final HomeTabsConfig config;

    public HomePagerAdapter(Fragment fragment, HomeTabsConfig config) {
        super(fragment);
        this.config = config;
    }

    @Override
    public Fragment createFragment(int position) {
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        // Each page reads which list to request and its tab title from these arguments. Keys and
        // names are read at the same position, so names needs at least as many entries as keys.
        Bundle arguments = new Bundle();
        arguments.putString("request_api_key", config.keys.get(position));
        arguments.putString("tab_name", config.names.get(position));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return config.keys.size();
    }
}
