/*
 * With kind 2, marks every preview key activated when the effect is present and its type is
 * non-zero, and clears that state otherwise.
 */
package keystyle;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import customtheme.CustomTheme;
import preview.PreviewHolder;

/** Kind 2: keys with a button effect show it (their activated look). */
public final class ButtonEffectObserver implements Observer<CustomTheme.ButtonEffect> {
    private final Object owner;
    private final int kind;

    public ButtonEffectObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(CustomTheme.ButtonEffect value) {
        PreviewHolder preview = ((DiyThemeSaveActivity) owner).mPreviewHolder;
        if (kind == 2) {
            for (TextView key : preview.allKeys()) {
                // A null effect and type 0 both mean no effect, so the keys return to their normal
                // look.
                key.setActivated(value != null && value.type != 0);
            }
        }
    }
}
