/*
 * Removes one clipboard row on click: the item leaves the holder's list and the clipboard manager,
 * the adapter animates the removal, and the holder refreshes its empty view.
 */
package ui.panel;

import android.view.View;

import com.bralerix.model.app.ClipBoardItem;

/** Remove button: drops the row's item from the panel and the store. */
public final class RemoveClickListener implements View.OnClickListener {
    public final ClipboardHolder.ClipboardAdapter adapter;
    public final int position;

    public RemoveClickListener(ClipboardHolder.ClipboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardHolder holder = adapter.clipboardHolder;
        // The position is captured when the listener is made, so a position that no longer fits
        // the list is ignored.
        if (holder.items == null || position < 0 || position >= holder.items.size()) {
            return;
        }
        ClipBoardItem item = (ClipBoardItem) holder.items.remove(position);
        holder.clipboardManager.removeItem(item);
        adapter.notifyItemRemoved(position);
        // Later rows shift up by one and are rebound; with 5 items left after removing position 2,
        // rows 2 to 4 change.
        adapter.notifyItemRangeChanged(position, holder.items.size() - position);
        holder.updateEmptyView();
    }
}
