/*
 * Sizes grid cells by item type: each theme card takes one span, so two share a row, and every
 * other item, such as the loading row, takes two. Positions index the adapter's items directly.
 */
package ui.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.ThemePageItem;

/** Theme cards take one of the two columns, every other row both. */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    private final ThemeHomeFragment fragment;

    public SpanSizeProvider(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.themeAdapter.items.get(position) instanceof ThemePageItem ? 1 : 2;
    }
}
