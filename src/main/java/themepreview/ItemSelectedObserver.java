/*
 * Applies one observed integer to the DIY save screen's preview, read by kind: kind 1 takes it as
 * the index of the selected key and clears every other key, kind 0 takes it as a colour for the
 * preview root.
 */
package themepreview;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import preview.PreviewHolder;

/** Kind 1: the selected key is marked. Kind 0: the preview's background colour. */
public final class ItemSelectedObserver implements Observer<Integer> {
    private final Object owner;
    private final int kind;

    public ItemSelectedObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        PreviewHolder preview = ((DiyThemeSaveActivity) owner).mPreviewHolder;
        if (kind == 1) {
            for (int i = 0; i < preview.keys.size(); i++) {
                preview.keys.get(i).setSelected(i == value);
            }
        } else if (kind == 0 && value != 0) {
            preview.root.setBackgroundColor(value);
        }
    }
}
