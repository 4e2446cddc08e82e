/*
 * onCreate stores the binding and sets its root as the content. It then calls initImmersionBar,
 * initView, setupViews and afterViewsCreated in that order, so every hook runs with the content
 * view already in place.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** An activity whose content is a view binding; subclasses give it by getViewBinding or createBinding. */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    @SuppressWarnings("unchecked")
    public VB getViewBinding() {
        return (VB) createBinding();
    }

    public ViewBinding createBinding() {
        return getViewBinding();
    }

    /**
     * Null until onCreate has run.
     */
    public VB getBinding() {
        return binding;
    }

    /**
     * Defaults to the simple class name, through getScreenName.
     */
    public String getTAG() {
        return getScreenName();
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public void initImmersionBar() {
    }

    public void initView() {
    }

    public void setupViews() {
    }

    public void afterViewsCreated() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        setContentView(binding.getRoot());
        initImmersionBar();
        initView();
        setupViews();
        afterViewsCreated();
    }
}
