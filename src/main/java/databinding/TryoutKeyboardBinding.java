package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TryoutKeyboardBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.bralerix.plugin.view.KeyboardPreviewView keyboardContainer;
    public final android.widget.FrameLayout adContainer;
    public final androidx.appcompat.widget.AppCompatImageView bgIV;
    public final androidx.appcompat.widget.AppCompatEditText etKeyboardTry;
    public final android.widget.FrameLayout flActivate;
    public final android.widget.FrameLayout flPreview;
    public final View inputView;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final androidx.constraintlayout.widget.ConstraintLayout keyboardParent;
    public final android.widget.FrameLayout stripeView;
    public final com.bralerix.ui.tryout.TryToolBarLayout toolBar;
    public final androidx.appcompat.widget.AppCompatTextView tvActivate;

    public TryoutKeyboardBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.bralerix.plugin.view.KeyboardPreviewView keyboardContainer, android.widget.FrameLayout adContainer, androidx.appcompat.widget.AppCompatImageView bgIV, androidx.appcompat.widget.AppCompatEditText etKeyboardTry, android.widget.FrameLayout flActivate, android.widget.FrameLayout flPreview, View inputView, androidx.recyclerview.widget.RecyclerView recyclerList, androidx.constraintlayout.widget.ConstraintLayout keyboardParent, android.widget.FrameLayout stripeView, com.bralerix.ui.tryout.TryToolBarLayout toolBar, androidx.appcompat.widget.AppCompatTextView tvActivate) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flPreview = flPreview;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.keyboardParent = keyboardParent;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
