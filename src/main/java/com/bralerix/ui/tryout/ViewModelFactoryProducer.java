/*
 * Lazy supplier: each invoke asks the activity for its default ViewModel factory at that moment,
 * not when this object is made.
 */
package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final ComponentActivity activity;

    public ViewModelFactoryProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
