/*
 * Lazy supplier: each invoke returns the activity's ViewModel store at call time, so this can be
 * created before the store is needed.
 */
package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProducer implements Function0<ViewModelStore> {
    private final ComponentActivity activity;

    public ViewModelStoreProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
