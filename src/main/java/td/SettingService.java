/*
 * Reads and writes keyboard options in the keyboard_settings preferences file, fetched again on
 * each call through the App context. One-hand mode and screen size are static methods; split mode,
 * sound volume and custom sound are instance methods, and the custom sound setting is read by
 * ClickFeedback through the service locator.
 */
package td;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.bralerix.plugin.manager.App;

/** The keyboard's settings, kept in preferences. */
public final class SettingService {
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    public static boolean isOneHandMode() {
        return prefs().getBoolean("one_hand_mode", false);
    }

    public static void setOneHandMode(boolean on) {
        prefs().edit().putBoolean("one_hand_mode", on).apply();
    }

    public static boolean isLargeScreen() {
        // Masking screenLayout keeps only the size bits; the large and xlarge sizes, which are
        // numbered above normal, give true.
        int size = App.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isSplitMode() {
        return prefs().getBoolean("split_mode", false);
    }

    public void setSplitMode(boolean on) {
        prefs().edit().putBoolean("split_mode", on).apply();
    }

    public float getSoundVolume() {
        return prefs().getFloat("sound_volume", 0.5f);
    }

    public boolean isCustomSoundEnabled() {
        return prefs().getBoolean("custom_sound", false);
    }

    public void setCustomSoundEnabled(boolean on) {
        prefs().edit().putBoolean("custom_sound", on).apply();
    }
}
