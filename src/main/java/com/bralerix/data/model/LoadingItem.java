package com.bralerix.data.model;

/** The row that shows while the next page loads. */
public final class LoadingItem implements Item {
}
