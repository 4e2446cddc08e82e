package databinding;

import androidx.viewbinding.ViewBinding;

public final class KeyboardHomeBinding implements ViewBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    public final com.bralerix.plugin.view.KeyboardPreviewView KeyboardContainer;
    public final com.google.android.material.appbar.AppBarLayout appActionBar;
    public final androidx.appcompat.widget.AppCompatImageView appMore;
    public final com.bralerix.plugin.view.RippleTextView applyV;
    public final androidx.appcompat.widget.AppCompatImageView bgIV;
    public final com.bralerix.ui.weiget.StatusPageView categoryStatusView;
    public final androidx.appcompat.widget.AppCompatImageView diyFloatAction;
    public final android.widget.FrameLayout stripeView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.FrameLayout toolBar;
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    public KeyboardHomeBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.bralerix.plugin.view.KeyboardPreviewView KeyboardContainer, com.google.android.material.appbar.AppBarLayout appActionBar, androidx.appcompat.widget.AppCompatImageView appMore, com.bralerix.plugin.view.RippleTextView applyV, androidx.appcompat.widget.AppCompatImageView bgIV, com.bralerix.ui.weiget.StatusPageView categoryStatusView, androidx.appcompat.widget.AppCompatImageView diyFloatAction, android.widget.FrameLayout stripeView, com.google.android.material.tabs.TabLayout tabLayout, android.widget.FrameLayout toolBar, androidx.viewpager2.widget.ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.KeyboardContainer = KeyboardContainer;
        this.appActionBar = appActionBar;
        this.appMore = appMore;
        this.applyV = applyV;
        this.bgIV = bgIV;
        this.categoryStatusView = categoryStatusView;
        this.diyFloatAction = diyFloatAction;
        this.stripeView = stripeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }
}
