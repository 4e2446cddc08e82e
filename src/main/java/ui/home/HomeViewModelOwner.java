/*
 * Each call asks the producer for its owner anew and returns that owner's store. Paired with
 * HomeViewModelFactory, it yields the fragment's own store, and nothing is looked up before invoke
 * runs.
 */
package ui.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** Gives the store of the owner its producer gives. */
public class HomeViewModelOwner implements Function0<ViewModelStore> {
    private final Function0<ViewModelStoreOwner> ownerProducer;

    public HomeViewModelOwner(Function0<ViewModelStoreOwner> ownerProducer) {
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        return ownerProducer.invoke().getViewModelStore();
    }
}
