/*
 * Reacts to the DIY screen's standardize flag: when it turns true, every function key in the
 * preview takes the text colour of the first letter key. Other kinds, and false or null values,
 * leave the keys alone.
 */
package keystyle;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import preview.PreviewHolder;

/** Kind 2: standardized colours give the function keys the letter keys' text colour. */
public final class ColorStandardizeObserver implements Observer<Boolean> {
    private final Object owner;
    private final int kind;

    public ColorStandardizeObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        PreviewHolder preview = ((DiyThemeSaveActivity) owner).mPreviewHolder;
        if (kind == 2 && Boolean.TRUE.equals(value)) {
            for (TextView key : preview.functionKeys) {
                // keys.get(0) is the q key, and it always exists, since the PreviewHolder
                // constructor adds all 26 letter keys.
                key.setTextColor(preview.keys.get(0).getCurrentTextColor());
            }
        }
    }
}
