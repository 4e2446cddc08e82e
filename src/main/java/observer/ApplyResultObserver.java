/*
 * Watches the DIY screen's apply result. Only true acts: it starts the tryout screen for the view
 * model's saved theme, labelled diy, and then finishes the DIY activity so that back does not
 * return to it. False, null and other kinds are ignored.
 */
package observer;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/** Kind 1: after apply, the tryout screen opens for the saved theme and the DIY screen closes. */
public final class ApplyResultObserver implements Observer<Boolean> {
    private final Object owner;
    private final int kind;

    public ApplyResultObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean applied) {
        switch (kind) {
            case 1: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) owner;
                if (Boolean.TRUE.equals(applied)) {
                    activity.startActivity(TryoutKeyboardActivity.intentFactory.createIntentForTheme(activity, "diy", activity.getViewModel().getSavedTheme()));
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
