/*
 * Applies one observed value to the DIY save screen's preview keys, read by kind: kind 1 takes it
 * as a flag choosing how the function keys are labelled, kind 0 takes it as a text colour for
 * every key.
 */
package themepreview;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import preview.PreviewHolder;

/** Kind 1: function keys as symbols or words. Kind 0: the keys' text colour. */
public final class TagIconObserver implements Observer<Object> {
    private final Object owner;
    private final int kind;

    public TagIconObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        PreviewHolder preview = ((DiyThemeSaveActivity) owner).mPreviewHolder;
        if (kind == 1) {
            // Both arrays line up by index with the function keys, so there may be at most four of
            // them; a true flag picks the symbols, and null or false picks the words.
            String[] words = {"shift", "del", "?123", "enter"};
            String[] symbols = {"\u21e7", "\u232b", "?123", "\u21b5"};
            for (int i = 0; i < preview.functionKeys.size(); i++) {
                preview.functionKeys.get(i).setText(Boolean.TRUE.equals(value) ? symbols[i] : words[i]);
            }
        } else if (kind == 0 && value != null && (Integer) value != 0) {
            for (TextView key : preview.allKeys()) {
                key.setTextColor((Integer) value);
            }
        }
    }
}
