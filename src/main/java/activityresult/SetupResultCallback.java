/*
 * Handles the return from the keyboard setup screen for the theme save activity. The owner is kept
 * untyped and cast on use, and the kind chosen at construction picks the branch.
 */
package activityresult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import diytheme.DiyThemeSaveViewModel;
import setup.KeyboardEnabledChecker;
import theme.ThemeInfo;
import theme.ThemeManager;

/** Kind 1: back from the keyboard setup with the keyboard enabled, the saved theme is applied as the apply button does. */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Object owner;
    private final int kind;

    public SetupResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 1: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) owner;
                DiyThemeSaveViewModel viewModel = activity.getViewModel();
                ThemeInfo savedTheme = viewModel.getSavedTheme();
                // The result code is not read. Only whether the keyboard is now enabled and
                // whether a saved theme exists decide it, so backing out without enabling, or
                // having no saved theme, leaves everything as it was.
                if (KeyboardEnabledChecker.isEnabled(activity) && savedTheme != null) {
                    ThemeManager.Companion.instance.applyTheme(savedTheme);
                    viewModel._applyResultLiveData.setValue(true);
                }
                break;
            }
            default:
                break;
        }
    }
}
