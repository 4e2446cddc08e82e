/*
 * Routes two LiveData streams by kind. For kind 1, owner must be the DIY save activity and the
 * value its next action. For kind 3, owner is the home fragment and the value is ignored: the
 * change only triggers a pager refresh.
 */
package observer;

import android.view.View;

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
                    activity.getBinding().tvAdUnlock.setVisibility(View.GONE);
                    activity.getBinding().bgAdView.setVisibility(View.GONE);
                    activity.getBinding().loadingIV.setVisibility(View.GONE);
                    activity.getBinding().tvDiyThemeSaveApply.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().tvDiyThemeSaveApply.setVisibility(View.GONE);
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
