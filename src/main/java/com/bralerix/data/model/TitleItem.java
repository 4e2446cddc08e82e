/*
 * A list row holding a heading text fixed at construction.
 */
package com.bralerix.data.model;

public final class TitleItem implements Item {
    public final String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
