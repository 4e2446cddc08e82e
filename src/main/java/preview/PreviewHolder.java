/*
 * Builds the DIY preview keyboard in code and keeps the handles the editor needs to restyle it.
 * The constructor fills the four row layouts with TextView keys, sorts them into lists by role and
 * by edge, wires the preview switch button and wraps the editor panels. showKeyboard shows or
 * hides the rows, and allKeys gathers every key for a single styling pass.
 */
package preview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The DIY preview: its key rows (letters, function keys, space; the keys at the left, right and
 * bottom edges), the preview switch button and the editor's panels.
 */
public final class PreviewHolder {
    /**
     * Kept for the editor's controls to report effect, opacity, blur and hide changes; the holder
     * only stores it.
     */
    public interface Callback {
        void onButtonEffectChanged(int type);

        void onOpacityChanged(float alpha, boolean updateUI);

        void onHideKeyboard();

        void onBlurChanged(int blurRadius);
    }

    public static final class Panel {
        public final View container;

        Panel(View container) {
            this.container = container;
        }

        public void hide() {
            container.setVisibility(View.GONE);
        }

        /**
         * setEnabled does not reach the children, which keep their own state, while the 0.4 alpha
         * dims the whole panel.
         */
        public void disable() {
            container.setEnabled(false);
            container.setAlpha(0.4f);
        }
    }

    public final View root;
    public final Callback callback;
    public final List<TextView> keys = new ArrayList<>();
    public final List<TextView> functionKeys = new ArrayList<>();
    public final List<TextView> leftKeys = new ArrayList<>();
    public final List<TextView> rightKeys = new ArrayList<>();
    public final List<TextView> bottomKeys = new ArrayList<>();
    public final TextView space;
    public final View gestureView;
    public final Panel buttonEffectPanel;
    public final Panel soundPanel;
    public final Panel opacityPanel;
    public final Panel blurPanel;
    public final Panel textColorPanel;

    public PreviewHolder(View root, View fab, Callback callback, View.OnClickListener switchCallback) {
        this.root = root;
        this.callback = callback;
        fab.setOnClickListener(switchCallback);
        gestureView = root.findViewById(R.id.preview_gesture);
        String[] rows = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
        int[] rowIds = {R.id.preview_row1, R.id.preview_row2, R.id.preview_row3};
        // Row 3 gets shift before its seven letters and del after them, which gives 26 letter keys
        // and two function keys across the three rows.
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = root.findViewById(rowIds[r]);
            if (r == 2) {
                functionKeys.add(key(row, "shift", 1.5f));
            }
            for (char c : rows[r].toCharArray()) {
                keys.add(key(row, String.valueOf(c), 1f));
            }
            if (r == 2) {
                functionKeys.add(key(row, "del", 1.5f));
            }
            // The edge lists take each row's first and last child; in row 3 these are shift and
            // del when the layout holds no views of its own.
            leftKeys.add((TextView) row.getChildAt(0));
            rightKeys.add((TextView) row.getChildAt(row.getChildCount() - 1));
        }
        LinearLayout bottom = root.findViewById(R.id.preview_row_bottom);
        // Weights of 1.5, 5 and 1.5 give space five eighths of the bottom row's width.
        functionKeys.add(key(bottom, "?123", 1.5f));
        space = key(bottom, "space", 5f);
        functionKeys.add(key(bottom, "enter", 1.5f));
        for (int i = 0; i < bottom.getChildCount(); i++) {
            bottomKeys.add((TextView) bottom.getChildAt(i));
        }
        // The panels are looked up from the top of root's view tree, so they can sit outside the
        // preview itself.
        buttonEffectPanel = new Panel(root.getRootView().findViewById(R.id.panel_button_effect));
        soundPanel = new Panel(root.getRootView().findViewById(R.id.panel_sound));
        opacityPanel = new Panel(root.getRootView().findViewById(R.id.panel_opacity));
        blurPanel = new Panel(root.getRootView().findViewById(R.id.panel_blur));
        textColorPanel = new Panel(root.getRootView().findViewById(R.id.panel_text_color));
    }

    private static TextView key(LinearLayout row, String label, float weight) {
        TextView key = new TextView(row.getContext());
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setBackgroundResource(R.drawable.bg_preview_key);
        row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        return key;
    }

    public void showKeyboard(boolean shown) {
        // INVISIBLE keeps the rows' space, so the preview keeps its size while only the background
        // shows.
        int visibility = shown ? View.VISIBLE : View.INVISIBLE;
        for (int id : new int[]{R.id.preview_row1, R.id.preview_row2, R.id.preview_row3, R.id.preview_row_bottom}) {
            root.findViewById(id).setVisibility(visibility);
        }
    }

    public List<TextView> allKeys() {
        // Returns 26 + 4 + 1 = 31 keys in a new list, so callers can change it without touching
        // the holder's lists.
        List<TextView> all = new ArrayList<>(keys);
        all.addAll(functionKeys);
        all.add(space);
        return all;
    }
}
