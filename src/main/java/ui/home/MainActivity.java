/*
 * Sets the main layout, registers the activity with the tracker and places the home fragment in
 * its container.
 */
package ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import screens.ActivityTracker;

/** The app's main screen: the home fragment. */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ikeyboard.theme.rose.gold.luxury.pearls.R.layout.main_activity);
        ActivityTracker.register(this);
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.main_container, new KeyboardHomeFragment()).commit();
        }
    }
}
