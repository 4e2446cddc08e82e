/*
 * Builds the typing board by inflating board_input into itself as a vertical LinearLayout. It
 * wires the menu key to open the menu board and starts in one-hand mode when that setting is on.
 * One-hand mode narrows keyboardView and pins it to the end side; leaving it restores full width.
 */
package de;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import be.BoardType;
import zd.BoardManager;

/** The typing board: a bar with the menu key over the keys. */
public final class InputBoard extends LinearLayout {
    public final KeyboardView keyboardView;

    public InputBoard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.board_input, this, true);
        keyboardView = findViewById(R.id.keyboardView);
        findViewById(R.id.menu_key).setOnClickListener(v -> BoardManager.showBoard(BoardType.BOARD_MENU, null));
        if (td.SettingService.isOneHandMode()) {
            enterOneHandMode();
        }
    }

    public void enterOneHandMode() {
        // On a 1080-pixel-wide screen this gives 810 pixels, aligned to the end edge, which is the
        // right side in left-to-right layouts.
        setKeyWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.75f), Gravity.END);
    }

    public void exitOneHandMode() {
        setKeyWidth(LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }

    private void setKeyWidth(int width, int gravity) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) keyboardView.getLayoutParams();
        params.width = width;
        params.gravity = gravity;
        keyboardView.setLayoutParams(params);
    }
}
