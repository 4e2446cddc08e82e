/*
 * Handles the pin button of one clipboard row by toggling the entry's pinned flag in the holder's
 * shared items list and in the store. Pinning moves the entry to index 0 and scrolls to the top;
 * unpinning re-sorts the list and moves the row to wherever the sort put it. Both paths stamp the
 * entry's timestamp and save it with updateItem. They then report the move and changed range to
 * the adapter so each row in between rebinds with its new position. Click feedback and an event
 * report run on every click, even when nothing changes.
 */
package ui.panel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import zd.BoardManager;

public final class PinClickListener implements View.OnClickListener {
    /**
     * The position is the one captured when the row was bound. The bound item only decides the
     * direction; the entry acted on is re-read from items at that position.
     */
    public final ClipboardHolder.ClipboardAdapter adapter;
    public final ClipBoardItem item;
    public final int position;

    public PinClickListener(ClipboardHolder.ClipboardAdapter adapter, ClipBoardItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardHolder clipboardHolder = adapter.clipboardHolder;
        if (item.isTop()) {
            // Unpin the item and move it back to its sorted position
            if (position >= 0) {
                ArrayList items = clipboardHolder.items;
                if (items != null && position < items.size()) {
                    ClipBoardItem target = (ClipBoardItem) clipboardHolder.items.get(position);
                    if (target != null && target.isValid() && clipboardHolder.clipboardManager != null) {
                        // The timestamp is stamped before sorting so the new time takes part in
                        // the order the sort produces.
                        target.setTimestamp(System.currentTimeMillis());
                        target.setTop(false);
                        Collections.sort(clipboardHolder.items);
                        clipboardHolder.clipboardManager.updateItem(target);
                        if (clipboardHolder.adapter != null) {
                            if (clipboardHolder.items.size() > 1) {
                                // Finds where the sort placed the entry. For example, moving from
                                // 1 to 4 gives notifyItemMoved(1, 4) and rebinds rows 1 to 4, a
                                // count of 4 - 1 + 1 = 4. Moving from 5 to 2 rebinds 4 rows
                                // starting at 2.
                                int indexOf = clipboardHolder.items.indexOf(target);
                                if (indexOf >= 0) {
                                    if (position > indexOf) {
                                        clipboardHolder.adapter.notifyItemMoved(position, indexOf);
                                        clipboardHolder.adapter.notifyItemRangeChanged(indexOf, position - indexOf + 1);
                                    } else if (position == indexOf) {
                                        clipboardHolder.adapter.notifyItemRangeChanged(indexOf, 1);
                                    } else {
                                        clipboardHolder.adapter.notifyItemMoved(position, indexOf);
                                        clipboardHolder.adapter.notifyItemRangeChanged(position, indexOf - position + 1);
                                    }
                                }
                            } else {
                                // With a single entry there is nothing to move, so the whole list
                                // is rebound.
                                clipboardHolder.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else {
            // At most five items may be pinned at once
            boolean limitReached;
            ArrayList items = clipboardHolder.items;
            if (items != null && !items.isEmpty()) {
                int topCount = 0;
                // Counts pinned entries in the current list, skipping null elements.
                for (ClipBoardItem entry : (ArrayList<ClipBoardItem>) clipboardHolder.items) {
                    if (entry != null && entry.isTop()) {
                        topCount++;
                    }
                }
                limitReached = topCount >= 5;
            } else {
                limitReached = false;
            }
            if (limitReached) {
                // At the limit a toast is shown and the list is left unchanged.
                BoardManager.showToast(R.string.clipboard_top_limited);
            } else if (position >= 0) {
                ArrayList current = clipboardHolder.items;
                if (current != null && position < current.size()) {
                    ClipBoardItem target = (ClipBoardItem) clipboardHolder.items.get(position);
                    if (target != null && target.isValid() && clipboardHolder.clipboardManager != null) {
                        target.setTimestamp(System.currentTimeMillis());
                        target.setTop(true);
                        // The entry is taken out and reinserted at the front. For example, from
                        // position 3 the adapter hears notifyItemMoved(3, 0) and then rebinds
                        // every row from 0 to the end.
                        clipboardHolder.items.remove(position);
                        clipboardHolder.items.add(0, target);
                        clipboardHolder.clipboardManager.updateItem(target);
                        if (clipboardHolder.adapter != null) {
                            if (clipboardHolder.items.size() > 1) {
                                clipboardHolder.adapter.notifyItemMoved(position, 0);
                                clipboardHolder.adapter.notifyItemRangeChanged(0, clipboardHolder.items.size());
                                LinearLayoutManager layoutManager = clipboardHolder.layoutManager;
                                if (layoutManager != null) {
                                    // Scrolls to the top so the newly pinned entry is in view.
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                }
                            } else {
                                clipboardHolder.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        // Feedback and the pin event run for every click, including the limit toast and guarded
        // no-op cases.
        pb.ClickFeedback.getInstance().perform();
        com.bralerix.event.app.EventReporter.reportEvent("copy_paste_tip", "pin", "click", null, null);
    }
}
