/*
 * When kind is 3, walks every preview key and clears or restores its background to match the
 * single-layer flag.
 */
package keylayout;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import preview.PreviewHolder;

/** Kind 3: a single-layer keyboard draws its keys without a key background. */
public final class SingleLayerObserver implements Observer<Boolean> {
    private final Object owner;
    private final int kind;

    public SingleLayerObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        PreviewHolder preview = ((DiyThemeSaveActivity) owner).mPreviewHolder;
        if (kind == 3) {
            for (TextView key : preview.allKeys()) {
                // A null value counts as false and restores bg_preview_key, which also replaces
                // any border or other background set earlier.
                if (Boolean.TRUE.equals(value)) {
                    key.setBackground(null);
                } else {
                    key.setBackgroundResource(com.ikeyboard.theme.rose.gold.luxury.pearls.R.drawable.bg_preview_key);
                }
            }
        }
    }
}
