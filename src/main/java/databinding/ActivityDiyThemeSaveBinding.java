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

    public static ActivityDiyThemeSaveBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_diy_theme_save, null, false);
        int id = R.id.adContainer;
        missingId:
        {
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.bgAdView;
            View bgAdView = ViewBindings.findChildViewById(rootView, id);
            if (bgAdView == null) {
                break missingId;
            }
            id = R.id.fab_keyboard_preview_switch;
            ImageView fab = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.iv_diy_theme_save_close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.loadingIV;
            ImageView loadingIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingIV == null) {
                break missingId;
            }
            id = R.id.theme_preview;
            LinearLayout themePreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (themePreview == null) {
                break missingId;
            }
            id = R.id.theme_preview_layout;
            FrameLayout themePreviewLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (themePreviewLayout == null) {
                break missingId;
            }
            id = R.id.tvAdUnlock;
            TextView tvAdUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdUnlock == null) {
                break missingId;
            }
            id = R.id.tv_diy_theme_save_apply;
            TextView apply = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }
            return new ActivityDiyThemeSaveBinding((FrameLayout) rootView, adContainer, bgAdView, fab, close, loadingIV,
                    new ThemePreviewBinding(themePreview), themePreviewLayout, tvAdUnlock, apply);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
