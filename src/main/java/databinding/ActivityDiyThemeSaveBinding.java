/*
 * Binds the DIY theme save screen's layout to typed fields. inflate inflates
 * activity_diy_theme_save with no parent and looks up each required child by ID. It fails at once,
 * naming the missing ID's resource, and then casts each view to its field's type by its index in
 * the ids array. getRoot returns the root FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

public final class ActivityDiyThemeSaveBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout adContainer;
    public final View bgAdView;
    public final ImageView fabKeyboardPreviewSwitch;
    public final ImageView ivDiyThemeSaveClose;
    public final ImageView loadingIV;
    public final ThemePreviewBinding themePreview;
    public final FrameLayout themePreviewLayout;
    public final TextView tvAdUnlock;
    public final TextView tvDiyThemeSaveApply;

    public ActivityDiyThemeSaveBinding(FrameLayout rootView, FrameLayout adContainer, View bgAdView, ImageView fabKeyboardPreviewSwitch,
            ImageView ivDiyThemeSaveClose, ImageView loadingIV, ThemePreviewBinding themePreview, FrameLayout themePreviewLayout,
            TextView tvAdUnlock, TextView tvDiyThemeSaveApply) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bgAdView = bgAdView;
        this.fabKeyboardPreviewSwitch = fabKeyboardPreviewSwitch;
        this.ivDiyThemeSaveClose = ivDiyThemeSaveClose;
        this.loadingIV = loadingIV;
        this.themePreview = themePreview;
        this.themePreviewLayout = themePreviewLayout;
        this.tvAdUnlock = tvAdUnlock;
        this.tvDiyThemeSaveApply = tvDiyThemeSaveApply;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's own layout_ attributes are not applied; the caller attaches
     * the root to its window or container.
     */
    public static ActivityDiyThemeSaveBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_diy_theme_save, null, false);
        // The order here must match the index used for each constructor argument below: views[0]
        // is adContainer, views[5] the preview root and views[8] the apply button. Adding an ID
        // means shifting those indexes.
        int[] ids = {R.id.adContainer, R.id.bgAdView, R.id.fab_keyboard_preview_switch, R.id.iv_diy_theme_save_close, R.id.loadingIV,
                R.id.theme_preview, R.id.theme_preview_layout, R.id.tvAdUnlock, R.id.tv_diy_theme_save_apply};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // A missing child stops inflation here with the ID's resource name, rather than
            // leaving a null field to fail later.
            if (views[i] == null) {
                String resourceName = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The theme_preview child is wrapped in its own ThemePreviewBinding, so it must be a
        // LinearLayout. The root and the other views are cast too, and they throw
        // ClassCastException if the layout changes their types.
        return new ActivityDiyThemeSaveBinding((FrameLayout) rootView, (FrameLayout) views[0], views[1], (ImageView) views[2], (ImageView) views[3],
                (ImageView) views[4], new ThemePreviewBinding((LinearLayout) views[5]), (FrameLayout) views[6], (TextView) views[7], (TextView) views[8]);
    }
}
