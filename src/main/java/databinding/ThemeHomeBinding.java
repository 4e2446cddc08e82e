package databinding;

import androidx.viewbinding.ViewBinding;

public final class ThemeHomeBinding implements ViewBinding {
    public final android.widget.FrameLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final com.bralerix.ui.weiget.StatusPageView statusPage;

    public ThemeHomeBinding(android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerList, com.bralerix.ui.weiget.StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
