/*
 * Paints a three-row letter keyboard straight onto the canvas. Each colour comes from the shown
 * theme, or from the app theme when the shown theme lacks that name. refreshLayout rereads split
 * mode from the setting service and asks for a redraw, so it is called after the setting or the
 * theme field changes.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import theme.ThemeInfo;
import theme.ThemeManager;
import ud.ServiceLocator;
import ud.ServiceName;

/** Draws the key rows in a theme's colours (the current theme unless one is set), split in two halves in split mode. */
public class KeyboardView extends View {
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    public ThemeInfo theme;
    public boolean split;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        refreshLayout();
    }

    public void refreshLayout() {
        split = ((td.SettingService) ServiceLocator.getService(ServiceName.SERVICE_SETTING)).isSplitMode();
        invalidate();
    }

    public int color(String name) {
        ThemeInfo shown = theme == null ? ThemeManager.Companion.instance.getCurrentTheme() : theme;
        Integer color = shown.colors.get(name);
        return color == null ? ThemeManager.Companion.instance.appTheme().colors.get(name) : color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height, the view is 2/5 as tall as it is wide; for example, 1000 wide
        // gives 400 high.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : width * 2 / 5;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color("colorBackground"));
        int keyColor = color("colorKeyBackground");
        int textColor = color("colorKeyText");
        float rowHeight = getHeight() / (float) ROWS.length;
        // Split mode divides the width into 12 key slots instead of 10, leaving two slots for the
        // gap between the halves.
        float keyWidth = getWidth() / (split ? 12f : 10f);
        paint.setTextSize(rowHeight / 2);
        for (int r = 0; r < ROWS.length; r++) {
            String row = ROWS[r];
            // Shorter rows are centred; for example, a 7-key row starts 1.5 keys in.
            float left = (10 - row.length()) * keyWidth / 2;
            for (int k = 0; k < row.length(); k++) {
                // Keys from half the row length on (integer division) shift right by two slots.
                // For the 9-key row, keys 4 to 8 move, so the left half keeps 4.
                float x = left + k * keyWidth + (split && k >= row.length() / 2 ? 2 * keyWidth : 0);
                RectF key = new RectF(x + 2, r * rowHeight + 2, x + keyWidth - 2, (r + 1) * rowHeight - 2);
                paint.setColor(keyColor);
                canvas.drawRoundRect(key, 6, 6, paint);
                paint.setColor(textColor);
                // The baseline sits a sixth of a row below the key centre, which places text half
                // a row tall around the middle of the key.
                canvas.drawText(String.valueOf(row.charAt(k)), key.centerX(), key.centerY() + rowHeight / 6, paint);
            }
        }
    }
}
