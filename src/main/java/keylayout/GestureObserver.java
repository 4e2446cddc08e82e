/*
 * Casts its owner to DiyThemeSaveActivity on each change and paints the preview's gesture view
 * with the new colour only when kind is 2; other kinds ignore changes.
 */
package keylayout;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import preview.PreviewHolder;

/** Kind 2: the gesture trail's colour. */
public final class GestureObserver implements Observer<Integer> {
    private final Object owner;
    private final int kind;

    public GestureObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        PreviewHolder preview = ((DiyThemeSaveActivity) owner).mPreviewHolder;
        if (kind == 2) {
            preview.gestureView.setBackgroundColor(value);
        }
    }
}
