/*
 * Turns integer states into view changes. Kind 1 drives whether the DIY preview shows the
 * keyboard, and kind 4 drives the home category status page. Owner must be the DIY save activity
 * for kind 1 and the home fragment for kind 4; other kinds do nothing.
 */
package observer;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.weiget.StatusPageView;

import databinding.KeyboardHomeBinding;
import diytheme.DiyThemeSaveViewModel;
import ui.home.HomeViewModel;
import ui.home.KeyboardHomeFragment;

/**
 * Kind 1: the DIY preview shows the keyboard or only the background. Kind 4: the home
 * categories' status (loading, error with retry, loaded).
 */
public final class StateObserver implements Observer<Integer> {
    private final Object owner;
    private final int kind;

    public StateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer state) {
        switch (kind) {
            case 1:
                ((DiyThemeSaveActivity) owner).mPreviewHolder.showKeyboard(state == DiyThemeSaveViewModel.STATE_KEYBOARD);
                break;
            case 4: {
                StatusPageView status = ((KeyboardHomeBinding) ((KeyboardHomeFragment) owner).binding).categoryStatusView;
                if (state == HomeViewModel.STATUS_LOADING) {
                    status.showLoading();
                } else if (state == HomeViewModel.STATUS_ERROR) {
                    status.showError();
                } else {
                    status.showContent();
                }
                break;
            }
            default:
                break;
        }
    }
}
