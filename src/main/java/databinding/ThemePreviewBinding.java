/*
 * Wraps the theme preview's LinearLayout root so the save screen's binding can expose it as a
 * nested binding; it holds no child views.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class ThemePreviewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ThemePreviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
