package ui.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** Gives the store of the owner its producer gives. */
public final class ThemeViewModelOwner implements Function0<ViewModelStore> {
    private final Function0<ViewModelStoreOwner> ownerProducer;

    public ThemeViewModelOwner(Function0<ViewModelStoreOwner> ownerProducer) {
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        return ownerProducer.invoke().getViewModelStore();
    }
}
