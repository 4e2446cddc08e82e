/*
 * On each change with kind 2, gives every preview key a new border drawable stroked at the new
 * width.
 */
package keylayout;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import preview.PreviewHolder;

/** Kind 2: the keys' border width, in pixels. */
public final class KeyBorderWidthObserver implements Observer<Integer> {
    private final Object owner;
    private final int kind;

    public KeyBorderWidthObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        PreviewHolder preview = ((DiyThemeSaveActivity) owner).mPreviewHolder;
        // A width of 0 or less leaves the keys' current backgrounds in place, so setting 0 does
        // not remove an earlier border.
        if (kind == 2 && value > 0) {
            for (TextView key : preview.allKeys()) {
                GradientDrawable border = new GradientDrawable();
                // The stroke colour comes from the first key's text colour, so the keys list must
                // not be empty or get(0) throws.
                border.setStroke(value, preview.keys.get(0).getCurrentTextColor());
                key.setBackground(border);
            }
        }
    }
}
