/*
 * A tryout list heading row: a type number and its title text, both fixed at construction.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;

public final class TryoutKeyboardTitle implements Multiple {
    public final int type;
    public final String title;

    public TryoutKeyboardTitle(int type, String title) {
        this.type = type;
        this.title = title;
    }
}
