/*
 * Checks whether this app's keyboard is usable. isListed looks for any enabled input method from
 * this package, and isEnabled also requires the system's default input method to be LatinIME.
 */
package setup;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.LatinIME;

public final class KeyboardEnabledChecker {
    public static boolean isListed(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEnabled(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // Both sides go through ComponentName's short form, so a setting stored with the full
        // class name still matches; a null setting compares unequal and gives false.
        return isListed(context) && new ComponentName(context, LatinIME.class).flattenToShortString().equals(current == null ? null : ComponentName.unflattenFromString(current).flattenToShortString());
    }

    public static boolean needsSetup(Activity activity) {
        return !isEnabled(activity);
    }
}
