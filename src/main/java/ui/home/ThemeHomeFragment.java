/*
 * Shows one tab of themes as a two-column grid that ThemeViewModel loads for the request key in
 * the fragment arguments. setupPager reads request_api_key and tab_name, starts loadData, and
 * configures the RecyclerView. setupViews subscribes to the page items, error and loading state
 * with the view lifecycle, and wires item clicks and retry. A click opens the theme detail screen
 * and logs card_click, and each onResume logs tab_show. Both events are tagged with tabName, which
 * stays "" until setupPager fills it.
 */
package ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.Lazy;
import kotlin.Unit;

import databinding.ThemeHomeBinding;

import observers.ActivityObserver;
import observers.ThemeErrorObserver;
import themeobserver.ThemeLoadingObserver;

import util.ActivityUtils;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import ui.ThemeItemAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import base.BaseViewBindingFragment;

public final class ThemeHomeFragment
        extends BaseViewBindingFragment {

    public static final Companion Companion = new Companion();

    /**
     * Created on the first getViewModel call and cached afterwards; ThemeViewModelFactory receives
     * this fragment.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), new ThemeViewModelOwner(new ThemeViewModelFactory(this)), null);

    /**
     * Starts as "" and is replaced in setupPager by the tab_name argument. It is sent to the
     * detail screen and used as the tab label in analytics.
     */
    public String tabName = "";

    // Inflates the layout and checks that every required child view is present.
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.ikeyboard.theme.rose.gold.luxury.pearls.R.layout.fragment_theme_home, container, false);
        // missingId is advanced before each lookup, so the exception names the first view that is
        // absent.
        int missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.recyclerList;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.recyclerList);
        if (recyclerList != null) {
            missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.statusPage;
            StatusPageView statusPage = (StatusPageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.statusPage);
            if (statusPage != null) {
                // The root is cast to FrameLayout, so the layout's root element must be one.
                return new ThemeHomeBinding((FrameLayout) view, recyclerList, statusPage);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ThemeViewModel getViewModel() {
        return (ThemeViewModel) viewModelLazy.getValue();
    }

    public static final class Companion {

    }

    /**
     * One adapter per fragment instance: setupViews assigns its click listener, and setupPager
     * attaches it to recyclerList.
     */
    public final ThemeItemAdapter themeAdapter = new ThemeItemAdapter();

    @Override
    public final void setupViews() {
        // The observers are bound to getViewLifecycleOwner, so LiveData removes them when the view
        // is destroyed and they do not pile up if the view is recreated.
        getViewModel().pageItems.observe(getViewLifecycleOwner(), new ActivityObserver(this, 5));
        getViewModel().errorState.observe(getViewLifecycleOwner(), new ThemeErrorObserver(this, 5));
        getViewModel().loadingState.observe(getViewLifecycleOwner(), new ThemeLoadingObserver(this, 6));
        themeAdapter.itemClickListener = new ThemeItemClickHandler();
        ThemeHomeBinding binding = (ThemeHomeBinding) this.binding;
        binding.statusPage.setRetryListener(new ThemeRetryHandler());
    }

    @Override
    public final void setupPager() {
        Bundle arguments = getArguments();
        String requestApiKey;
        // The assignment inside the condition falls back to "" when there are no arguments or no
        // request_api_key entry, so requestApiKey is never null.
        if (arguments == null || (requestApiKey = arguments.getString("request_api_key")) == null) {
            requestApiKey = "";
        }
        Bundle arguments2 = getArguments();
        String tabNameArg = null;
        if (arguments2 != null) {
            tabNameArg = arguments2.getString("tab_name");
        }
        String str = tabNameArg != null ? tabNameArg : "";
        tabName = str;
        ThemeViewModel viewModel = getViewModel();
        // requestKey has to be set before loadData runs on the next line.
        viewModel.requestKey = requestApiKey;
        viewModel.loadData();
        ThemeHomeBinding binding = (ThemeHomeBinding) this.binding;
        RecyclerView recyclerView = binding.recyclerList;
        // Two columns, vertical, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(themeAdapter);
        ThemeHomeBinding binding2 = (ThemeHomeBinding) this.binding;
        RecyclerView.LayoutManager layoutManager = binding2.recyclerList.getLayoutManager();
        // The manager was set to a GridLayoutManager just above, so this branch runs.
        // SpanSizeProvider then decides how many of the 2 spans each position takes.
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(this));
        }
        ThemeHomeBinding binding3 = (ThemeHomeBinding) this.binding;
        binding3.recyclerList.addOnScrollListener(new ScrollListener(this));
    }

    @Override
    public final void onResume() {
        // super.onResume comes first, as the Fragment contract needs. tab_show is logged on every
        // resume, so each return to this tab logs it again.
        super.onResume();
        Context requireContext = requireContext();
        AnalyticsEvent.Builder builder = ActivityUtils.createEventBuilder(requireContext);
        builder.put("tab", tabName);
        Analytics.logEvent(requireActivity(), "keyboard_page", "tab_show", builder);
    }

    private final class ThemeItemClickHandler extends Lambda<Unit> implements Function1<ThemePageItem, Unit> {
        ThemeItemClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ThemePageItem themeItem) {
            PageItem pageItem = themeItem.getPageItem();
            ThemeDetailActivity.IntentFactory detailFactory = ThemeDetailActivity.intentFactory;
            FragmentActivity activity = ThemeHomeFragment.this.requireActivity();
            // The item converted by toItem, tabName, the source label more_apps, 0 and an empty
            // string are handed to ThemeDetailActivity's factory as given.
            Intent intent = detailFactory.createIntent(activity, pageItem.toItem(), ThemeHomeFragment.this.tabName, "more_apps", 0, "");
            // FLAG_ACTIVITY_CLEAR_TOP: if that activity is already in the task, the activities
            // above it are closed instead of a new copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ThemeHomeFragment.this.requireActivity().startActivity(intent);
            Context requireContext = ThemeHomeFragment.this.requireContext();
            AnalyticsEvent.Builder builder = ActivityUtils.createEventBuilder(requireContext);
            String title = pageItem.getTitle();
            // A null title is logged as "", and key is always logged as "".
            String str = "";
            if (title == null) {
                title = str;
            }
            builder.put("name", title);
            builder.put("key", str);
            builder.put("tab", ThemeHomeFragment.this.tabName);
            Analytics.logEvent(ThemeHomeFragment.this.requireActivity(), "keyboard_page", "card_click", builder);
            return Unit.INSTANCE;
        }
    }

    private final class ThemeRetryHandler extends Lambda<Unit> implements Function0<Unit> {
        ThemeRetryHandler() {
            super(0);
        }

        @Override
        public Unit invoke() {
            ThemeViewModel viewModel = ThemeHomeFragment.this.getViewModel();
            // showError is reset to false before loadData, so the error display is cleared before
            // the new load starts.
            viewModel.showError.setValue(Boolean.FALSE);
            viewModel.loadData();
            return Unit.INSTANCE;
        }
    }
}
