/*
 * Application that publishes itself in a static field for getInstance and getContext, set only
 * once onCreate has run. At start it initialises the clipboard store and ads, then invalidates the
 * theme cache.
 */
package com.bralerix.plugin.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import gf.ClipboardStore;
import theme.ThemeManager;

public class App extends Application {
    private static App instance;
    public final List<Activity> activities = new ArrayList<>();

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
        ClipboardStore.init(this);
        AdManager.init();
        ThemeManager.Companion.instance.themeCache.invalidate();
    }
}
