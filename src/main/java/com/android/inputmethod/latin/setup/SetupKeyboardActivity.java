/*
 * Two-step keyboard setup screen built in code: one button opens the system input method settings,
 * and the other opens the input method picker. onResume runs again whenever the user comes back
 * from either. It then either ends the screen with RESULT_OK or enables just the button for the
 * step still missing.
 */
package com.android.inputmethod.latin.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import setup.KeyboardEnabledChecker;

/** Asks the user to enable the keyboard, then to choose it; done once it is the current keyboard. */
public final class SetupKeyboardActivity extends AppCompatActivity {
    public static final IntentFactory intentFactory = new IntentFactory();
    public Button enableButton;
    public Button chooseButton;

    public static final class IntentFactory {
        public Intent createIntent(Context context, Bundle extras) {
            // The caller's extras travel under the key "extra_bundle".
            return new Intent(context, SetupKeyboardActivity.class).putExtra("extra_bundle", extras);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        enableButton = new Button(this);
        enableButton.setText(R.string.setup_enable);
        enableButton.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        chooseButton = new Button(this);
        chooseButton.setText(R.string.setup_choose);
        chooseButton.setOnClickListener(v -> ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker());
        layout.addView(enableButton);
        layout.addView(chooseButton);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the screen closes as soon as the user
        // returns with the keyboard ready.
        if (KeyboardEnabledChecker.isEnabled(this)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        boolean listed = KeyboardEnabledChecker.isListed(this);
        // Exactly one button is active: enable while the keyboard is not listed, and choose once
        // it is.
        enableButton.setEnabled(!listed);
        chooseButton.setEnabled(listed);
    }
}
