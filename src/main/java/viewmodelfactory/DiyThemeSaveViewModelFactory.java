/*
 * Builds view models for a ViewModelProvider: kind 1 makes a DiyThemeSaveViewModel from the stored
 * intent, whatever class was asked for, and any other kind throws IllegalArgumentException.
 */
package viewmodelfactory;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import diytheme.DiyThemeSaveViewModel;

/** Kind 1: builds the DIY save screen's view model from its intent. */
public final class DiyThemeSaveViewModelFactory implements ViewModelProvider.Factory {
    private final Intent intent;
    private final int kind;

    public DiyThemeSaveViewModelFactory(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 1:
                // The requested class isn't checked, so callers must ask for
                // DiyThemeSaveViewModel, or the cast fails where the result is used.
                return (T) new DiyThemeSaveViewModel(intent);
            default:
                throw new IllegalArgumentException("no view model of kind " + kind);
        }
    }
}
