/*
 * Routes a view click by the kind number fixed at construction. Holder and item are kept untyped
 * and cast only in the matching case, so a wrong pairing fails with a ClassCastException at click
 * time.
 */
package action;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import themes.ThemePageViewHolder;

/** Kind 2: a theme card's click goes to its holder's click function. */
public final class ItemClickListener implements View.OnClickListener {
    private final Object holder;
    private final Object item;
    private final int kind;

    public ItemClickListener(Object holder, Object item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                ((ThemePageViewHolder) holder).onItemClick.invoke((ThemePageItem) item);
                break;
            // Any other kind makes the click do nothing.
            default:
                break;
        }
    }
}
