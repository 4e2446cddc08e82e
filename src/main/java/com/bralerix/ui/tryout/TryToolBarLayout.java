/*
 * Inflates its bar layout into itself and keeps the title view; the theme name is read back from
 * the displayed text.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import kotlin.jvm.functions.Function0;

/** The tryout screen's bar: a back arrow and the theme's name. */
public class TryToolBarLayout extends LinearLayout {
    private final TextView title;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.try_tool_bar, this, true);
        title = findViewById(R.id.tool_bar_title);
    }

    public String getThemeName() {
        return title.getText().toString();
    }

    public void setThemeName(String name) {
        title.setText(name);
    }

    public void setNavigationListener(Function0<?> listener) {
        // A click only invokes the function and ignores its return value; a later call replaces
        // the earlier listener.
        findViewById(R.id.tool_bar_back).setOnClickListener(v -> listener.invoke());
    }
}
