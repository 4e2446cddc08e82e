/*
 * Reports load failures by kind. Kind 5 switches a theme list fragment's status page to its error
 * state, and kind 8 shows a message as a toast on the tryout activity.
 */
package observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.ThemeHomeBinding;
import ui.home.ThemeHomeFragment;

/** Kind 5: a theme list that failed to load shows the error with retry. Kind 8: the tryout screen's errors as a toast. */
public final class ThemeErrorObserver implements Observer<Object> {
    private final Object owner;
    private final int kind;

    public ThemeErrorObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                ThemeHomeFragment fragment = (ThemeHomeFragment) owner;
                // The error page appears only when the flag is true and no rows are shown, so a
                // failed reload keeps an already filled list visible.
                if (Boolean.TRUE.equals(value) && fragment.themeAdapter.items.isEmpty()) {
                    ((ThemeHomeBinding) fragment.binding).statusPage.showError();
                }
                break;
            }
            case 8:
                // A null value shows nothing; any other value is turned to text with
                // String.valueOf.
                if (value != null) {
                    Toast.makeText((TryoutKeyboardActivity) owner, String.valueOf(value), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
