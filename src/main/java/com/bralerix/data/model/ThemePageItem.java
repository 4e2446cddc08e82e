/*
 * Wraps one catalogue PageItem as a list row; the wrapped item is fixed at construction.
 */
package com.bralerix.data.model;

import com.bralerix.data.model.dataset.PageItem;

/** A theme card. */
public final class ThemePageItem implements Item {
    private final PageItem pageItem;

    public ThemePageItem(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    public PageItem getPageItem() {
        return pageItem;
    }
}
