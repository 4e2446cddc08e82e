/*
 * Holds the views of the keyboard try-out screen under a ConstraintLayout root. These are an edit
 * field to type in, the keyboard preview inside its own ConstraintLayout parent, the toolbar, a
 * list, the ad slot, and the activate and preview frames with the activate label. Fields are
 * stored exactly as passed, with no lookup or check, so a null or wrong view fails only where it
 * is used.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;

public final class TryoutKeyboardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Unlike the home and item bindings, this name starts lower-case, so code that moves between
     * them must use the matching name.
     */
    public final KeyboardPreviewView keyboardContainer;
    public final FrameLayout adContainer;
    public final AppCompatImageView bgIV;
    public final AppCompatEditText etKeyboardTry;
    public final FrameLayout flActivate;
    public final FrameLayout flPreview;
    /**
     * Typed only as View, so any kind of view fits here.
     */
    public final View inputView;
    public final RecyclerView recyclerList;
    public final ConstraintLayout keyboardParent;
    public final FrameLayout stripeView;
    public final TryToolBarLayout toolBar;
    public final AppCompatTextView tvActivate;

    public TryoutKeyboardBinding(ConstraintLayout rootView, KeyboardPreviewView keyboardContainer, FrameLayout adContainer, AppCompatImageView bgIV, AppCompatEditText etKeyboardTry, FrameLayout flActivate, FrameLayout flPreview, View inputView, RecyclerView recyclerList, ConstraintLayout keyboardParent, FrameLayout stripeView, TryToolBarLayout toolBar, AppCompatTextView tvActivate) {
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
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
