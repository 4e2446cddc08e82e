/*
 * Switches the DIY preview between showing the keyboard and showing the background alone by
 * flipping the view model's state; observers of that state then update the preview.
 */
package previewswitch;

import android.view.View;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import diytheme.DiyThemeSaveViewModel;

/** Kind 1: the DIY preview's button switches it between the keyboard and the background alone. */
public final class PreviewSwitchCallback implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public PreviewSwitchCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                DiyThemeSaveViewModel viewModel = ((DiyThemeSaveActivity) owner).getViewModel();
                // A null state counts as not keyboard, so the first click shows the keyboard.
                // KEYBOARD goes to BACKGROUND, and any other value goes back to KEYBOARD.
                Integer state = viewModel.state.getValue();
                viewModel.state.setValue(state != null && state == DiyThemeSaveViewModel.STATE_KEYBOARD
                        ? DiyThemeSaveViewModel.STATE_BACKGROUND : DiyThemeSaveViewModel.STATE_KEYBOARD);
                break;
            }
            default:
                break;
        }
    }
}
