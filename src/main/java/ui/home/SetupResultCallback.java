/*
 * Runs when the keyboard setup screen returns. Whatever its result code, it checks whether the
 * keyboard is now enabled and only then opens the tryout screen through the fragment.
 */
package ui.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import setup.KeyboardEnabledChecker;

/** After the keyboard setup: the tryout screen, when the keyboard is now enabled. */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final KeyboardHomeFragment fragment;

    public SetupResultCallback(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (KeyboardEnabledChecker.isEnabled(fragment.requireContext())) {
            fragment.openTryoutKeyboard();
        }
    }
}
