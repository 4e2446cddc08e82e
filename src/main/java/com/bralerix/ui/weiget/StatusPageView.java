/*
 * Overlay with three states: showLoading, showError and showContent all route through show, which
 * hides the whole view for content.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import kotlin.jvm.functions.Function0;

/** Loading, error-with-retry, or nothing over the content. */
public class StatusPageView extends FrameLayout {
    public final View loadingView;
    public final View errorView;
    private Function0<?> retryListener;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.status_page, this, true);
        loadingView = findViewById(R.id.status_loading);
        errorView = findViewById(R.id.status_error);
        // The retry button is wired once here, and the listener is read at click time. So
        // setRetryListener may come later, and a null listener makes retry do nothing.
        findViewById(R.id.status_retry).setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.invoke();
            }
        });
    }

    public void setRetryListener(Function0<?> listener) {
        retryListener = listener;
    }

    public void showLoading() {
        show(true, false);
    }

    public void showError() {
        show(false, true);
    }

    public void showContent() {
        show(false, false);
    }

    private void show(boolean loading, boolean error) {
        // The view itself is visible only while loading or in error, so in the content state it
        // takes no space and covers nothing.
        setVisibility(loading || error ? VISIBLE : GONE);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        errorView.setVisibility(error ? VISIBLE : GONE);
    }
}
