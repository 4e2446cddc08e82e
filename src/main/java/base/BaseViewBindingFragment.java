/*
 * Subclasses supply createBinding and override only the empty hooks they need. onVisibilityChanged
 * follows the fragment's lifecycle, reporting true on each resume and false on each pause.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** A fragment whose view is a view binding; setupViews then setupPager run once the view exists. */
public abstract class BaseViewBindingFragment extends Fragment {
    /**
     * Null until onCreateView runs, so hooks and subclasses may read it only from then on.
     */
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void setupViews() {
    }

    public void setupPager() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored before its root is returned, so setupViews and setupPager, called
        // later from onViewCreated, can use it.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibilityChanged(false);
    }
}
