/*
 * Input method service that shows the board container and types text posted on the EventBus.
 * onCreate registers the service as a subscriber and publishes it in the static instance.
 * onDestroy undoes both, so events stop reaching a destroyed service.
 */
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import be.BoardType;
import id.LayoutChangeNotifier;
import re.EventMessage;
import zd.BoardManager;

/** The keyboard: its input view is the board container, starting on the input board. */
public class LatinIME extends InputMethodService {
    public static LatinIME instance;

    public final KeyboardSwitcher keyboardSwitcher = new KeyboardSwitcher();

    public static final class KeyboardSwitcher {
        public void reloadKeyboard() {
            LayoutChangeNotifier.notifyChanged();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateInputView() {
        View container = BoardManager.createContainer(this);
        BoardManager.showBoard(BoardType.BOARD_INPUT, null);
        return container;
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        InputConnection connection = getCurrentInputConnection();
        // Only messages whose what is 17 are typed, and only while a field is bound; otherwise the
        // message is dropped.
        if (message.what == 17 && connection != null) {
            // Position 1 leaves the cursor just after the committed text.
            connection.commitText(String.valueOf(message.obj), 1);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cleared only if it still points here, so a newer service instance is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
