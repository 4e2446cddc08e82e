/*
 * Tracks the live activities in the App's shared list. register adds an activity and removes it
 * again when its lifecycle reaches destroy, and count reports how many remain.
 */
package screens;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;

import com.bralerix.plugin.manager.App;

import java.util.List;

/** Keeps the app's living screens. */
public final class ActivityTracker {
    public static void register(final Activity activity) {
        List<Activity> alive = App.getInstance().activities;
        alive.add(activity);
        ((FragmentActivity) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                alive.remove(activity);
            }
        });
    }

    public static int count() {
        return App.getInstance().activities.size();
    }

    public static void setDarkStatusBar(Activity activity) {
        // Sets a white status bar with the light flag, which draws the status bar icons dark.
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
