/*
 * Reuses HomeViewModelFactory unchanged, so the theme view model is likewise scoped to the
 * fragment given.
 */
package ui.home;

import androidx.fragment.app.Fragment;

/** Gives the fragment that owns the view model, as the home screen's does. */
public final class ThemeViewModelFactory extends HomeViewModelFactory {
    public ThemeViewModelFactory(Fragment fragment) {
        super(fragment);
    }
}
