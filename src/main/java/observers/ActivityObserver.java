/*
 * Observes two unrelated streams chosen by kind. Kind 5 expects owner to be a theme list fragment
 * and value to be a List, and replaces the adapter's rows with it. Kind 10 expects the tryout
 * activity and a loading flag.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;

import databinding.ThemeHomeBinding;
import ui.home.ThemeHomeFragment;

/**
 * Kind 5: a theme list's rows go to its adapter. Kind 10: while the tryout screen loads, its
 * Activate button waits.
 */
public final class ActivityObserver implements Observer<Object> {
    private final Object owner;
    private final int kind;

    public ActivityObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                ThemeHomeFragment fragment = (ThemeHomeFragment) owner;
                // Clearing before addAll replaces the rows instead of appending to them; the
                // status page then shows content even when the new list is empty.
                fragment.themeAdapter.items.clear();
                fragment.themeAdapter.items.addAll((List<Object>) value);
                fragment.themeAdapter.notifyDataSetChanged();
                ((ThemeHomeBinding) fragment.binding).statusPage.showContent();
                break;
            }
            case 10:
                ((TryoutKeyboardActivity) owner).getBinding().tvActivate.setEnabled(!Boolean.TRUE.equals(value));
                break;
            default:
                break;
        }
    }
}
