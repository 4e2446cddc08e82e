/*
 * Reuses HomeViewModelOwner unchanged: each call returns the view model store of whatever owner
 * the producer gives.
 */
package ui.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** Gives the store of the owner its producer gives, as the home screen's does. */
public final class ThemeViewModelOwner extends HomeViewModelOwner {
    public ThemeViewModelOwner(Function0<ViewModelStoreOwner> ownerProducer) {
        super(ownerProducer);
    }
}
