/*
 * Registers itself as a global layout listener when constructed. After each layout pass it
 * compares the bottom of the window's visible frame with the given screen height, and calls
 * listeners only when the shown state flips.
 */
package inputlayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/** Watches the container's visible height and tells its listeners when the soft keyboard comes and goes. */
public final class KeyboardLayoutHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyboardLayoutListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public final View container;
    public final int screenHeight;
    public final List<KeyboardLayoutListener> listeners = new ArrayList<>();
    private boolean shown;

    public KeyboardLayoutHelper(View container, int screenHeight) {
        this.container = container;
        this.screenHeight = screenHeight;
        container.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        container.getWindowVisibleDisplayFrame(frame);
        // With a screen height of 2000, a visible bottom at 1200 leaves 800 hidden, more than 500,
        // so the keyboard counts as shown; a bottom at 1900 does not.
        boolean nowShown = screenHeight - frame.bottom > screenHeight / 4;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        // Iterates over a copy so a listener may add or remove listeners while it is being called.
        for (KeyboardLayoutListener listener : new ArrayList<>(listeners)) {
            if (nowShown) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}
