package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import ui.home.KeyboardHomeFragment;

/** Kind 4: the home screen's "more" icon opens the system keyboard settings. */
public final class h_2 implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public h_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4:
                ((KeyboardHomeFragment) owner).startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                break;
            default:
                break;
        }
    }
}
