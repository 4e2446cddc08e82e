/*
 * Runnable for the tryout screen whose kind picks the branch; the owner is cast only in kind 6.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Kind 6: hides the soft keyboard from the tryout field, so the preview stays in view. */
public final class HideKeyboardRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public HideKeyboardRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // Hiding goes by the try field's window token, so the field must be attached to a
                // window. Flag 0 sets no extra conditions.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.getBinding().etKeyboardTry.getWindowToken(), 0);
                break;
            }
            default:
                break;
        }
    }
}
