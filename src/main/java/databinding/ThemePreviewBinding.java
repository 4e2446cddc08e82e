package databinding;

import androidx.viewbinding.ViewBinding;

public final class ThemePreviewBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public ThemePreviewBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
