/*
 * Binds a title-less card: a RatioCardView root holding one RatioImageView preview. The
 * constructor just stores both, and getRoot returns the card.
 */
package databinding;

import androidx.viewbinding.ViewBinding;
import com.bralerix.widget.RatioCardView;
import com.common.widgets.RatioImageView;

public final class MoreAppsItemNoTitleBinding implements ViewBinding {
    public final RatioCardView rootView;
    public final RatioImageView previewIV;

    public MoreAppsItemNoTitleBinding(RatioCardView rootView, RatioImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    @Override
    public RatioCardView getRoot() {
        return rootView;
    }
}
