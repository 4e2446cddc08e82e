/*
 * Collects static activity helpers with no shared state. They launch result intents, start
 * analytics events tagged with the package name, judge whether the soft keyboard is up, and reopen
 * the app from its launcher intent.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import analytics.AnalyticsEvent;
import screens.ActivityTracker;

public final class ActivityUtils {
    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        launcher.launch(intent);
    }

    public static AnalyticsEvent.Builder createEventBuilder(Context context) {
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
        builder.put("pkg", context.getPackageName());
        return builder;
    }

    public static boolean isKeyboardShown(Activity activity, View view) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        // Counts as shown when it covers more than a quarter of the root: on a 2000 px root whose
        // visible frame ends at 1200, 800 px are hidden, which is above 500.
        int covered = root.getHeight() - frame.bottom;
        return covered > root.getHeight() / 4;
    }

    public static void backToApp(Activity activity) {
        // Only the last tracked activity reopens the app; while others are open, nothing starts.
        if (ActivityTracker.count() > 1) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // getLaunchIntentForPackage gives null for a package without a launcher entry.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
