/*
 * On every scroll, asks the fragment's view model for the next page once the last visible row is
 * within two of the end and more pages exist.
 */
package ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Near the end of the list, loads the next page while there is one. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    private final ThemeHomeFragment fragment;

    public ScrollListener(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        ThemeViewModel viewModel = fragment.getViewModel();
        // With 20 items, reaching position 18 starts a load; repeated scroll events do no harm,
        // since loadData returns while a load is running.
        if (viewModel.hasMore && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
            viewModel.loadData();
        }
    }
}
