/*
 * Manages the keyboard's boards inside one FrameLayout made by createContainer. showBoard builds a
 * board's view the first time its type is asked for, adds it to the container, caches it and
 * brings it to the front; later calls reuse the cache. Controller objects sit in a second map read
 * by findBoard and getKeyboardView, and closeBoard drops both entries and detaches the view. All
 * state is static, so createContainer must run first, and each call to it starts over.
 */
package zd;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import java.util.EnumMap;
import java.util.Map;

import be.BoardType;
import de.InputBoard;
import ui.panel.ClipboardHolder;
import ui.panel.LayoutMenuHolder;

/** The keyboard's boards, stacked in one container: the input board below, panels over it. */
public final class BoardManager {
    private static Context context;
    private static FrameLayout container;
    /**
     * Holds controllers only; the menu board has a view but no entry here.
     */
    private static final Map<BoardType, Object> boards = new EnumMap<>(BoardType.class);
    private static final Map<BoardType, View> views = new EnumMap<>(BoardType.class);

    public static FrameLayout createContainer(Context keyboardContext) {
        context = keyboardContext;
        container = new FrameLayout(keyboardContext);
        // Cached views belong to the old container, so both maps are cleared and showBoard builds
        // fresh ones.
        boards.clear();
        views.clear();
        return container;
    }

    public static void showBoard(BoardType type, Object extra) {
        // Before createContainer there is nowhere to add a view, so nothing happens.
        if (container == null) {
            return;
        }
        View view = views.get(type);
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            switch (type) {
                case BOARD_INPUT:
                    InputBoard input = new InputBoard(context);
                    boards.put(type, input);
                    view = input;
                    break;
                case BOARD_MENU:
                    // The container is passed as parent for layout params but the view is not
                    // attached here; addView below attaches it once.
                    view = inflater.inflate(R.layout.board_menu, container, false);
                    view.findViewById(R.id.menu_layout).setOnClickListener(v -> showBoard(BoardType.BOARD_LAYOUT, null));
                    view.findViewById(R.id.menu_clipboard).setOnClickListener(v -> showBoard(BoardType.BOARD_CLIPBOARD, null));
                    break;
                case BOARD_LAYOUT:
                    view = inflater.inflate(R.layout.layout_menu, container, false);
                    boards.put(type, new LayoutMenuHolder(context, view));
                    break;
                // The clipboard board is built here, so any type without its own case also gets
                // one.
                default:
                    view = inflater.inflate(R.layout.clipboard_board, container, false);
                    boards.put(type, new ClipboardHolder(context, view));
                    break;
            }
            views.put(type, view);
            container.addView(view);
        }
        // bringToFront moves the view to the end of the container's children, so it draws over
        // boards shown earlier.
        view.bringToFront();
        view.setVisibility(View.VISIBLE);
    }

    public static Object findBoard(BoardType type) {
        return boards.get(type);
    }

    public static View findBoardView(BoardType type) {
        return views.get(type);
    }

    public static void closeBoard(BoardType type) {
        // With both the view and the controller gone, the next showBoard for this type builds new
        // ones.
        View view = views.remove(type);
        boards.remove(type);
        if (view != null && container != null) {
            container.removeView(view);
        }
    }

    public static KeyboardView getKeyboardView() {
        InputBoard input = (InputBoard) boards.get(BoardType.BOARD_INPUT);
        // Null until the input board has been shown, and again after it is closed.
        return input == null ? null : input.keyboardView;
    }

    public static void showToast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static boolean isSplitSupported() {
        Configuration config = context.getResources().getConfiguration();
        // Split is offered in landscape, or in any orientation when the setting service reports a
        // large screen.
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE || td.SettingService.isLargeScreen();
    }
}
