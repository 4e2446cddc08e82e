/*
 * Keeps the floating keyboard switch in private preferences behind one shared instance. Reads
 * default to off, and every write then calls LayoutChangeNotifier.notifyChanged.
 */
package xc;

import android.content.Context;

import com.bralerix.plugin.manager.App;

import id.LayoutChangeNotifier;

/** The floating keyboard's on/off state, kept in preferences. */
public final class FloatKeyboardManager {
    private static final FloatKeyboardManager instance = new FloatKeyboardManager();

    public static FloatKeyboardManager getInstance() {
        return instance;
    }

    public boolean isFloatEnabled() {
        return App.getContext().getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE).getBoolean("float_mode", false);
    }

    public void setFloatEnabled(boolean enabled) {
        // apply writes to disk later but updates memory at once, so an isFloatEnabled right after
        // sees the new value.
        App.getContext().getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE).edit().putBoolean("float_mode", enabled).apply();
        LayoutChangeNotifier.notifyChanged();
    }
}
