package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import gf.ClipboardStore;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Texts copied anywhere on the device go into the keyboard's clipboard history.
        ClipboardStore.getInstance().listen(this);
    }
}
