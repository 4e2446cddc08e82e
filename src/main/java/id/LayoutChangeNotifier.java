/*
 * Does nothing while there is no keyboard view; otherwise asks the keyboard view to refresh its
 * layout.
 */
package id;

import zd.BoardManager;

/** Tells the keyboard that its layout settings changed. */
public final class LayoutChangeNotifier {
    public static void notifyChanged() {
        if (BoardManager.getKeyboardView() != null) {
            BoardManager.getKeyboardView().refreshLayout();
        }
    }
}
