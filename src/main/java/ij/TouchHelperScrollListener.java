/*
 * Closes every open row when the list scrolls vertically; a horizontal-only scroll, where dy is 0,
 * leaves them open.
 */
package ij;

import androidx.recyclerview.widget.RecyclerView;

/** Closes the open rows when the list scrolls. */
public final class TouchHelperScrollListener extends RecyclerView.OnScrollListener {
    private final SwipeItemTouchHelper helper;

    public TouchHelperScrollListener(SwipeItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            helper.closeAll();
        }
    }
}
