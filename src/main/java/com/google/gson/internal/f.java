package com.google.gson.internal;

import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import com.bralerix.plugin.manager.App;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The app's shared view, event and coroutine helpers. */
public final class f {
    public static final f j = new f();

    public static void I(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void g0(View view) {
        view.setVisibility(View.GONE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job R(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultsMask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static boolean O() {
        return xc.FloatKeyboardManager.getInstance().isFloatEnabled();
    }

    public void v(String category, String action, AnalyticsEvent.Builder extra) {
        Analytics.logEvent(App.getContext(), category, action, extra);
    }
}
