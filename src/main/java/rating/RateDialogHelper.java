/*
 * Keeps a rating flag in its own preferences file and shows a dialog whose positive button opens
 * this app's store page through a market URI.
 */
package rating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

/** Asks once for a rating; "rate" opens the app's store page. */
public final class RateDialogHelper {
    public static final String KEY_RATED = "com.kikatech.theme.shared.preference.key.RATE";
    public final SharedPreferences prefs;

    public RateDialogHelper(Context context) {
        prefs = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    /**
     * True until KEY_RATED is stored as true; a missing key reads as false, so a fresh install is
     * eligible.
     */
    public boolean isEligible() {
        return !prefs.getBoolean(KEY_RATED, false);
    }

    public void show(Activity activity, Object extra) {
        // The later button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
