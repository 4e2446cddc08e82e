package databinding;

import androidx.viewbinding.ViewBinding;

public final class PreviewKeyboardItemBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.bralerix.plugin.view.KeyboardPreviewView KeyboardContainer;
    public final com.bralerix.plugin.view.RippleTextView applyV;
    public final android.widget.FrameLayout stripeView;

    public PreviewKeyboardItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.bralerix.plugin.view.KeyboardPreviewView KeyboardContainer, com.bralerix.plugin.view.RippleTextView applyV, android.widget.FrameLayout stripeView) {
        this.rootView = rootView;
        this.KeyboardContainer = KeyboardContainer;
        this.applyV = applyV;
        this.stripeView = stripeView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
