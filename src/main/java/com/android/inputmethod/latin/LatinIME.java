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
    public static LatinIME j;

    public final Switcher c = new Switcher();

    public static final class Switcher {
        public void l() {
            LayoutChangeNotifier.notifyChanged();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        j = this;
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
        if (message.what == 17 && connection != null) {
            connection.commitText(String.valueOf(message.obj), 1);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (j == this) {
            j = null;
        }
        super.onDestroy();
    }
}
