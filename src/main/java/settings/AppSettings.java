/*
 * Small app-wide settings in the app_settings preferences file: an apply counter, the tryout flag,
 * a catalogue URL with a resource default, and the extras bundle for keyboard setup.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bralerix.plugin.manager.App;

public final class AppSettings {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static int getCount(Context context) {
        return prefs(context).getInt("apply_count", 0);
    }

    public static void addCount(Context context) {
        // Reads and then writes: a stored 4 becomes 5. apply() writes in the background but
        // updates the in-memory value at once, so a second call right after reads 5.
        prefs(context).edit().putInt("apply_count", getCount(context) + 1).apply();
    }

    public static void setTryoutActive(boolean active) {
        prefs(App.getContext()).edit().putBoolean("tryout_active", active).apply();
    }

    public static String getCatalogueUrl() {
        Context context = App.getContext();
        return prefs(context).getString("catalogue_url", context.getString(com.ikeyboard.theme.rose.gold.luxury.pearls.R.string.catalogue_url));
    }

    public static Bundle createSetupExtras() {
        Bundle bundle = new Bundle(3);
        bundle.putString("name", "keyboard");
        bundle.putString("key", "keyboard");
        bundle.putString("source", "keyboard");
        return bundle;
    }
}
