package databinding;

import androidx.viewbinding.ViewBinding;

public final class MoreAppsItemNoTitleBinding implements ViewBinding {
    public final com.bralerix.widget.RatioCardView rootView;
    public final com.common.widgets.RatioImageView previewIV;

    public MoreAppsItemNoTitleBinding(com.bralerix.widget.RatioCardView rootView, com.common.widgets.RatioImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    @Override
    public com.bralerix.widget.RatioCardView getRoot() {
        return rootView;
    }
}
