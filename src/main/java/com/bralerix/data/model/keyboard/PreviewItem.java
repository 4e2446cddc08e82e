/*
 * Holds only the theme's package name, fixed at construction and read back through getPackageName.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;

/** A row showing a keyboard theme's preview. */
public final class PreviewItem implements Item {
    private final String packageName;

    public PreviewItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
