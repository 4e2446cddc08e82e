/*
 * Inflates a layout holding a KeyboardView and a popup text. set stores a package name, and
 * refresh passes the matching theme, or null for the current one, to the keyboard view.
 * startPreview and stopPreview drive one self-reposting Runnable, and pause and resume simply map
 * to them.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import theme.ThemeInfo;
import theme.ThemeManager;

/** A keyboard preview in a theme; while running it pops the keys up one after another. */
public class KeyboardPreviewView extends FrameLayout {
    private static final String KEYS = "qwertyuiop";
    public final KeyboardView keyboardView;
    public final TextView keyPopupTV;
    public String packageName;
    public boolean running;
    /**
     * Not reset by stopPreview, so a restarted preview continues with the next letter.
     */
    private int next;

    private final Runnable popup = new Runnable() {
        @Override
        public void run() {
            // Cycles through the ten letters; after "p", index 10 maps back to "q". Reposting
            // every 800 ms keeps the chain going until removeCallbacks.
            keyPopupTV.setText(String.valueOf(KEYS.charAt(next++ % KEYS.length())));
            keyPopupTV.setVisibility(View.VISIBLE);
            postDelayed(this, 800);
        }
    };

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.keyboard_preview, this, true);
        keyboardView = findViewById(R.id.keyboardView);
        keyPopupTV = findViewById(R.id.keyPopupTV);
    }

    public void set(String packageName) {
        this.packageName = packageName;
        refresh();
    }

    public void refresh() {
        ThemeInfo theme = packageName == null ? null : ThemeManager.Companion.instance.find(packageName);
        keyboardView.theme = theme;
        keyboardView.refreshLayout();
    }

    public void startPreview() {
        // Stopping first removes any queued popup, so repeated starts never run two chains at
        // double speed.
        stopPreview();
        running = true;
        post(popup);
    }

    public void stopPreview() {
        running = false;
        removeCallbacks(popup);
        keyPopupTV.setVisibility(View.GONE);
    }

    public void pause() {
        stopPreview();
    }

    public void resume() {
        startPreview();
    }
}
