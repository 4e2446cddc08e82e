/*
 * Shows the theme list's loading page when the loading flag turns true while the fragment's theme
 * adapter still holds no items, so pages loaded later never cover cards already on screen. Only
 * kind 6 acts, and it needs a ThemeHomeFragment as owner.
 */
package themeobserver;

import androidx.lifecycle.Observer;

import databinding.ThemeHomeBinding;
import ui.home.ThemeHomeFragment;

/** Kind 6: an empty theme list shows the loading page while its first page loads. */
public final class ThemeLoadingObserver implements Observer<Boolean> {
    private final Object owner;
    private final int kind;

    public ThemeLoadingObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean loading) {
        switch (kind) {
            case 6: {
                ThemeHomeFragment fragment = (ThemeHomeFragment) owner;
                // A null flag counts as false here, so nothing shows before a first value arrives.
                if (Boolean.TRUE.equals(loading) && fragment.themeAdapter.items.isEmpty()) {
                    ((ThemeHomeBinding) fragment.binding).statusPage.showLoading();
                }
                break;
            }
            default:
                break;
        }
    }
}
