package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    public static View a(ViewGroup from, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(from.getContext()).inflate(layout, parent, attach);
    }
}
