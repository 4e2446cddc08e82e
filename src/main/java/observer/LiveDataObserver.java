package observer;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import diytheme.NextAction;
import ui.home.KeyboardHomeFragment;

/**
 * Kind 1: the DIY screen's next action (PURCHASE shows the unlock views, APPLY the apply button).
 * Kind 3: the home categories, which the pager then shows.
 */
public final class LiveDataObserver implements Observer<Object> {
    private final Object owner;
    private final int kind;

    public LiveDataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) owner;
                if (value == NextAction.APPLY) {
                    com.google.gson.internal.f.g0(activity.getBinding().tvAdUnlock);
                    com.google.gson.internal.f.g0(activity.getBinding().bgAdView);
                    com.google.gson.internal.f.g0(activity.getBinding().loadingIV);
                    com.google.gson.internal.f.I(activity.getBinding().tvDiyThemeSaveApply);
                } else {
                    com.google.gson.internal.f.g0(activity.getBinding().tvDiyThemeSaveApply);
                    activity.showAdUnlockOrApplyButton();
                }
                break;
            }
            case 3:
                ((KeyboardHomeFragment) owner).homePagerAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
