/*
 * Finds, stores and applies keyboard themes. A lookup by package name tries four sources in order:
 * another installed theme app, a custom theme file, the app's own theme, then a DIY theme file.
 * Theme files are serialized ThemeInfo objects in files/themes, read once into ThemeCache and read
 * again only after reloadThemes. The applied theme's package is kept under current in the theme
 * preferences, and getCurrentTheme falls back to the app's own theme.
 */
package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import customtheme.CustomTheme;
import diytheme.DiyTheme;
import localtheme.LocalTheme;
import onlinetheme.OnlineTheme;
import settings.AppSettings;

/**
 * The app's themes: its own (local), theme apps installed on the device, and the custom and DIY
 * themes kept in the app's files. The applied one is remembered in preferences.
 */
public final class ThemeManager {
    public static final class Companion {
        public static final ThemeManager instance = new ThemeManager();
    }

    public final ThemeCache themeCache = new ThemeCache();

    public static final class ThemeCache {
        private Map<String, ThemeInfo> themes;

        public void invalidate() {
            themes = null;
        }

        /**
         * Loads lazily: the first call after creation or invalidate deserializes every file in the
         * themes directory and keys each theme by package name, so of two files with the same
         * package, the one read last is kept. Files that fail to open or deserialize are skipped
         * without notice.
         */
        Map<String, ThemeInfo> get() {
            if (themes == null) {
                themes = new HashMap<>();
                File[] files = dir().listFiles();
                for (File file : files == null ? new File[0] : files) {
                    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                        ThemeInfo theme = (ThemeInfo) in.readObject();
                        themes.put(theme.packageName, theme);
                    } catch (Exception e) {
                    }
                }
            }
            return themes;
        }
    }

    static File dir() {
        File dir = new File(App.getContext().getFilesDir(), "themes");
        dir.mkdirs();
        return dir;
    }

    private static Context context() {
        return App.getContext();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences("theme", Context.MODE_PRIVATE);
    }

    public LocalTheme appTheme() {
        Context context = context();
        LocalTheme theme = new LocalTheme(context.getPackageName(), context.getString(R.string.app_name));
        putDefaultColors(theme);
        return theme;
    }

    private void putDefaultColors(ThemeInfo theme) {
        Context context = context();
        theme.colors.put("colorSuggested", ContextCompat.getColor(context, R.color.colorSuggested));
        theme.colors.put("colorBackground", ContextCompat.getColor(context, R.color.colorBackground));
        theme.colors.put("colorKeyBackground", ContextCompat.getColor(context, R.color.colorKeyBackground));
        theme.colors.put("colorKeyText", ContextCompat.getColor(context, R.color.colorKeyText));
    }

    public List<LocalTheme> getLocalThemes() {
        return Collections.singletonList(appTheme());
    }

    public boolean isInstalled(String packageName) {
        try {
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null for this app's own package and for packages that aren't installed; otherwise it
     * returns an OnlineTheme named after its package, with the default colours, since nothing is
     * read from the other app.
     */
    public ThemeInfo findThemeInfo(String packageName) {
        if (packageName.equals(context().getPackageName()) || !isInstalled(packageName)) {
            return null;
        }
        OnlineTheme theme = new OnlineTheme(packageName, packageName);
        putDefaultColors(theme);
        return theme;
    }

    public CustomTheme findCustomTheme(String packageName) {
        ThemeInfo theme = themeCache.get().get(packageName);
        return theme instanceof CustomTheme ? (CustomTheme) theme : null;
    }

    public DiyTheme findDiyTheme(String packageName) {
        ThemeInfo theme = themeCache.get().get(packageName);
        return theme instanceof DiyTheme ? (DiyTheme) theme : null;
    }

    /**
     * Only stores the package name and raises apply_count; getCurrentTheme copes with a stored
     * theme that no longer resolves.
     */
    public void applyTheme(ThemeInfo theme) {
        prefs().edit().putString("current", theme.packageName).apply();
        AppSettings.addCount(context());
    }

    public ThemeInfo getCurrentTheme() {
        // With nothing stored, the app's own package is used; if the lookup fails, for instance
        // because the saved theme app was uninstalled, the app theme is returned.
        String packageName = prefs().getString("current", context().getPackageName());
        ThemeInfo theme = find(packageName);
        return theme == null ? appTheme() : theme;
    }

    public ThemeInfo find(String packageName) {
        ThemeInfo theme = findThemeInfo(packageName);
        if (theme == null) {
            theme = findCustomTheme(packageName);
        }
        if (theme == null && packageName.equals(context().getPackageName())) {
            theme = appTheme();
        }
        return theme == null ? findDiyTheme(packageName) : theme;
    }

    public int getColor(String name, int defaultColor) {
        // A name missing from the current theme returns defaultColor.
        Integer color = getCurrentTheme().colors.get(name);
        return color == null ? defaultColor : color;
    }

    /**
     * Copies the custom theme's package, name and colours into a DiyTheme and writes it to the
     * package name plus .theme, returning null if the write fails. The cache is left as it is, so
     * findDiyTheme sees a newly written theme only after reloadThemes or before the cache is first
     * filled.
     */
    public DiyTheme createTheme(CustomTheme customTheme) {
        DiyTheme theme = new DiyTheme(customTheme.packageName, customTheme.name);
        theme.colors.putAll(customTheme.colors);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir(), theme.packageName + ".theme")))) {
            out.writeObject(theme);
        } catch (Exception e) {
            return null;
        }
        return theme;
    }

    public void reloadThemes() {
        // Drops the cache and reads the directory again right away, not on the next lookup.
        themeCache.invalidate();
        themeCache.get();
    }
}
