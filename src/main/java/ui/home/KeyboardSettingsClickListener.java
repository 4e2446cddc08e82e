/*
 * Acts on clicks only for kind 4, which opens the system's input method settings from a
 * KeyboardHomeFragment owner; any other kind ignores the click. The owner is cast on each click,
 * so kind 4 must be paired with that fragment.
 */
package ui.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** Kind 4: the home screen's "more" icon opens the system keyboard settings. */
public final class KeyboardSettingsClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public KeyboardSettingsClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4:
                ((KeyboardHomeFragment) owner).startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                break;
            default:
                break;
        }
    }
}
