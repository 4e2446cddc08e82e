/*
 * Builds the keyboard home screen: a header holding a live keyboard preview and an apply button,
 * above a tab strip that drives a ViewPager2 of pages loaded from HomeTabsConfig. The @Override
 * methods are hooks of BaseViewBindingFragment. setupViews and setupPager cast its binding field
 * to KeyboardHomeBinding, so they rely on it holding the object createBinding returned. setupViews
 * wires the clicks and retry, subscribes to the view model's items and status, and starts a data
 * load. setupPager wires the toolbar actions, reads colours, and attaches the pager to the tabs.
 * Apply and preview clicks both end in launchKeyboardSetup, which either starts setup through
 * setupLauncher or opens the tryout screen.
 */
package ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tabs.TabConfig;
import tabs.TabIndicatorListener;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import kotlin.Unit;

import databinding.KeyboardHomeBinding;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import base.BaseViewBindingFragment;
import setup.KeyboardEnabledChecker;
import settings.AppSettings;
import analytics.Analytics;
import util.ActivityUtils;
import listener.ViewClickListener;
import listener.ClickListener;
import observer.LiveDataObserver;
import observer.StateObserver;
import image.BackgroundLoader;
import pager.HomePagerAdapter;

public final class KeyboardHomeFragment
        extends BaseViewBindingFragment {

    public static final Companion Companion = new Companion();

    /**
     * Filled in setupPager from a colour resource; until then it holds 0, the int default.
     */
    @ColorInt
    public int neonBgColor;

    /**
     * Filled in setupPager from bg_home_expanded_color; 0 until then.
     */
    @ColorInt
    public int expandedColor;

    /**
     * Loaded in setupPager from bg_shape_home_tablayout_expanded; null until then, and
     * ContextCompat.getDrawable may also return null.
     */
    public Drawable expandedBackground;

    public int scrollState;

    /**
     * Created and attached in setupPager; null before that. It keeps tabLayout in step with
     * viewPager2 and names each tab through TabNameStrategy.
     */
    public TabLayoutMediator tabLayoutMediator;

    /**
     * Built in setupPager from HomeTabsConfig.INSTANCE and set as viewPager2's adapter; null
     * before setupPager runs.
     */
    public HomePagerAdapter homePagerAdapter;

    /**
     * The view model is created only on the first getValue call and cached by the Lazy.
     * HomeViewModelFactory receives this fragment, and HomeViewModelOwner sets where the instance
     * is stored.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new HomeViewModelOwner(new HomeViewModelFactory(this)), null);

    /**
     * The first call creates the view model; every later call returns the same cached
     * HomeViewModel.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    public static final class Companion {

    }

    public final RetryListener retryListener = new RetryListener(this, 4);

    /**
     * launchKeyboardSetup starts the setup activity through this launcher, and SetupResultCallback
     * receives its result.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;

    public KeyboardHomeFragment() {
        // Registration is done during construction because the Activity Result API must register
        // before the fragment is created; registering later, inside a click, would throw.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),  new SetupResultCallback(this));
        this.setupLauncher = launcher;
    }

    // Inflates the layout and checks that every required child view is present.
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false: the container only supplies layout params, and the fragment
        // adds the returned view itself.
        View view = inflater.inflate(com.ikeyboard.theme.rose.gold.luxury.pearls.R.layout.fragment_keyboard_home, container, false);
        // missingId is advanced to the next ID before each lookup, so on failure it names the
        // first absent view. Example: if KeyboardContainer and appActionBar are found but app_more
        // is not, the exception reports app_more.
        int missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.appActionBar;
            AppBarLayout appActionBar = (AppBarLayout) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.appActionBar);
            if (appActionBar != null) {
                missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.app_more;
                AppCompatImageView appMore = (AppCompatImageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.app_more);
                if (appMore != null) {
                    missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.applyV;
                    RippleTextView applyButton = (RippleTextView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.applyV);
                    if (applyButton != null) {
                        missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.bgIV;
                        AppCompatImageView bgImage = (AppCompatImageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.bgIV);
                        if (bgImage != null) {
                            missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.categoryStatusView;
                            StatusPageView categoryStatus = (StatusPageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.categoryStatusView);
                            if (categoryStatus != null) {
                                missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.collapsingToolBar;
                                // collapsingToolBar, keyPopupTV, keyboardBackgroundIV,
                                // keyboardView, moreOptionIV, splash_install_view and stickerIV
                                // are checked only for presence; their references are not passed
                                // into the binding.
                                if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.collapsingToolBar)) != null) {
                                    missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.diyFloatAction;
                                    AppCompatImageView diyFloatAction = (AppCompatImageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.diyFloatAction);
                                    if (diyFloatAction != null) {
                                        missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.keyPopupTV;
                                        if (((TextView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.keyPopupTV)) != null) {
                                            missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.keyboardBackgroundIV;
                                            if (((ImageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.keyboardBackgroundIV)) != null) {
                                                missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.keyboardView;
                                                if (((KeyboardView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.keyboardView)) != null) {
                                                    missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.moreOptionIV;
                                                    if (((ImageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.moreOptionIV)) != null) {
                                                        missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.splash_install_view;
                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.splash_install_view)) != null) {
                                                            missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.stickerIV;
                                                            if (((ImageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.stickerIV)) != null) {
                                                                missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.stripeView;
                                                                FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.stripeView);
                                                                if (stripeView != null) {
                                                                    missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.tabLayout;
                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.tabLayout);
                                                                    if (tabLayout != null) {
                                                                        missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.toolBar;
                                                                        FrameLayout toolBar = (FrameLayout) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            missingId = com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.viewPager2;
                                                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.viewPager2);
                                                                            if (viewPager != null) {
                                                                                // Reached only when every lookup succeeds. The root
                                                                                // is cast to CoordinatorLayout, so the layout's root
                                                                                // element must be one or this throws
                                                                                // ClassCastException.
                                                                                return new KeyboardHomeBinding((CoordinatorLayout) view, keyboardContainer, appActionBar, appMore, applyButton, bgImage, categoryStatus, diyFloatAction, stripeView, tabLayout, toolBar, viewPager);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here. getResourceName turns the int ID in missingId
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // The cast relies on binding holding the KeyboardHomeBinding that createBinding built.
        KeyboardHomeBinding binding = (KeyboardHomeBinding) this.binding;
        binding.KeyboardContainer.set(requireContext().getPackageName());
        // Apply and preview both route to launchKeyboardSetup and follow the same navigation. The
        // boolean only picks the analytics event name.
        binding.applyV.setOnClickListener(new ViewClickListener(new ApplyClickHandler()));
        binding.KeyboardContainer.setOnClickListener(new ViewClickListener(new PreviewClickHandler()));
        // Retry reruns the same load that is launched at the end of this method.
        binding.categoryStatusView.setRetryListener(new RetryHandler());
        // These observers use the fragment itself as lifecycle owner rather than
        // getViewLifecycleOwner, so they stay subscribed for the fragment's whole lifecycle.
        getViewModel().items.observe(this, new LiveDataObserver(this, 3));
        getViewModel().status.observe(this, new StateObserver(this, 4));
        HomeViewModel homeViewModel = getViewModel();
        // Start loading the home data in the view model's coroutine scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeDataBlock(homeViewModel, null));
    }

    @Override
    public final void setupPager() {
        KeyboardHomeBinding binding = (KeyboardHomeBinding) this.binding;
        binding.appMore.setOnClickListener(new KeyboardSettingsClickListener(this, 4));
        binding.diyFloatAction.setOnClickListener(new ClickListener(this, 7));
        final Context context = requireContext();
        // These three values are resolved once for the current context and kept in fields.
        expandedBackground = ContextCompat.getDrawable(context, com.ikeyboard.theme.rose.gold.luxury.pearls.R.drawable.bg_shape_home_tablayout_expanded);
        expandedColor = ContextCompat.getColor(context, com.ikeyboard.theme.rose.gold.luxury.pearls.R.color.bg_home_expanded_color);
        neonBgColor = ContextCompat.getColor(context, com.ikeyboard.theme.rose.gold.luxury.pearls.R.color.neon_bg_color);
        binding.appActionBar.addOnOffsetChangedListener(new TabPageChangeCallback(this));
        BackgroundLoader.load(requireActivity(), binding.bgIV);
        // The adapter must be on viewPager2 before tabLayoutMediator.attach runs; attach throws
        // IllegalStateException if the ViewPager2 has no adapter.
        homePagerAdapter = new HomePagerAdapter(this, HomeTabsConfig.INSTANCE);
        binding.viewPager2.setAdapter(homePagerAdapter);
        this.tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, new TabNameStrategy(this));
        Pair<Integer, Integer> colorPair = TabConfig.textColors();
        // The selection listener uses the text colour pair from TabConfig. It is added before
        // attach, so it is already in place when attach fills the tabs and selects the current
        // page.
        TabIndicatorListener indicatorListener = new TabIndicatorListener(binding.tabLayout, colorPair);
        binding.tabLayout.addOnTabSelectedListener(indicatorListener);
        // attach creates one tab per adapter item, names each through TabNameStrategy, and from
        // then on keeps tab selection and page position in sync.
        tabLayoutMediator.attach();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The preview runs only while the fragment is visible: true starts it, and false stops it
        // while the fragment is hidden.
        if (visible) {
            KeyboardHomeBinding binding = (KeyboardHomeBinding) this.binding;
            binding.KeyboardContainer.startPreview();
        } else {
            KeyboardHomeBinding binding2 = (KeyboardHomeBinding) this.binding;
            binding2.KeyboardContainer.stopPreview();
        }
    }

    /**
     * Kotlin lambda of arity 1 (super(1)). It calls launchKeyboardSetup with isApply true, so the
     * logged event is apply_click.
     */
    private final class ApplyClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        ApplyClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            KeyboardHomeFragment.launchKeyboardSetup(KeyboardHomeFragment.this, true);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as ApplyClickHandler except isApply is false, giving the preview_click event.
     */
    private final class PreviewClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        PreviewClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            KeyboardHomeFragment.launchKeyboardSetup(KeyboardHomeFragment.this, false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Arity-0 lambda given to the status view. It launches a new LoadHomeDataBlock in the
     * view-model scope, so the job is cancelled if the view model is cleared.
     */
    private final class RetryHandler extends Lambda<Unit> implements Function0<Unit> {
        RetryHandler() {
            super(0);
        }

        @Override
        public Unit invoke() {
            HomeViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeDataBlock(viewModel, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the tryout screen for this app's package. A null package name becomes "", and
     * "keyboard" is passed to the intent factory as given.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
        FragmentActivity activity = requireActivity();
        String packageName = requireContext().getPackageName();
        startActivity(intentFactory.createIntentForPackage(activity, packageName == null ? "" : packageName, "keyboard"));
    }

    // Opens the keyboard setup when required, otherwise the tryout screen, then logs the click.
    public static final void launchKeyboardSetup(KeyboardHomeFragment keyboardHomeFragment, boolean isApply) {
        // needsSetup chooses the path. When it is true, the extras from AppSettings go into the
        // setup intent, and the result comes back through setupLauncher to SetupResultCallback.
        if (KeyboardEnabledChecker.needsSetup(keyboardHomeFragment.requireActivity())) {
            Bundle bundle = AppSettings.createSetupExtras();
            SetupKeyboardActivity.IntentFactory factory = SetupKeyboardActivity.intentFactory;
            FragmentActivity activity = keyboardHomeFragment.requireActivity();
            Intent intent = factory.createIntent(activity, bundle);
            ActivityUtils.launch(keyboardHomeFragment.setupLauncher, intent);
        } else {
            keyboardHomeFragment.openTryoutKeyboard();
        }

        // Logged after either path. Example: tapping applyV logs apply_click under keyboard_page,
        // and tapping the preview logs preview_click. requireContext throws IllegalStateException
        // if the fragment is no longer attached.
        String eventName = isApply ? "apply_click" : "preview_click";
        Context context = keyboardHomeFragment.getContext();
        Context context2 = keyboardHomeFragment.requireContext();
        Analytics.logEvent(context, "keyboard_page", eventName, ActivityUtils.createEventBuilder(context2));
    }
}
