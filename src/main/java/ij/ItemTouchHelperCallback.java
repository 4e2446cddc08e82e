/*
 * Resets the button view's horizontal offset to zero for swipeable holders and ignores every other
 * holder.
 */
package ij;

import androidx.recyclerview.widget.RecyclerView;

/** Puts a swiped row back closed. */
public class ItemTouchHelperCallback {
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof SwipeItemTouchHelper.SwipeableViewHolder) {
            ((SwipeItemTouchHelper.SwipeableViewHolder) holder).getTouchableButton().setTranslationX(0);
        }
    }
}
