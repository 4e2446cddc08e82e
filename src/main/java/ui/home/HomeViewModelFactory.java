/*
 * Supplies the fragment itself as the ViewModelStoreOwner, so view models obtained through it are
 * scoped to that fragment; the class stays open for ThemeViewModelFactory to extend.
 */
package ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** Gives the fragment that owns the view model. */
public class HomeViewModelFactory implements Function0<ViewModelStoreOwner> {
    private final Fragment fragment;

    public HomeViewModelFactory(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
