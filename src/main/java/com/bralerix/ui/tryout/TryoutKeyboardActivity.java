/*
 * Runs a screen where the user tries out a keyboard theme: a live keyboard preview, a text field
 * to type into, a title list, ads, and a theme lookup-and-apply step. The nested IntentFactory
 * turns a ThemeInfo (or null) into a launch intent carrying a numeric tryout type, package name
 * and source, and initView reads those extras back into fields with empty-string and type-1
 * defaults. createBinding supplies the views, setupViews seeds the view model's title list and
 * attaches observers, the layout listener and an ad listener, and initView loads titles, decides
 * whether to show the preview and logs a page event. Lifecycle callbacks pause and resume the
 * preview container only for package tryouts, load ad slots, and undo the listener registrations
 * on destroy.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import ads.AdManager;
import ads.AdSlot;
import adlistener.AdListener;
import analytics.AnalyticsEvent;
import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import customtheme.CustomTheme;
import databinding.TryoutKeyboardBinding;
import diytheme.DiyTheme;
import kotlin.jvm.functions.Function0;
import inputlayout.KeyboardLayoutHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import listener.ClickListener;
import localtheme.LocalTheme;
import observers.ActivityObserver;
import observers.ThemeErrorObserver;
import onlinetheme.OnlineTheme;
import rating.RateDialogHelper;
import screens.ActivityTracker;
import settings.AppSettings;
import setup.KeyboardEnabledChecker;
import theme.ThemeInfo;
import theme.ThemeManager;
import analytics.Analytics;
import tryoutmodel.LoadTitlesCoroutine;
import tryoutmodel.TryoutPageListener;
import tryoutmodel.TryoutTitleAdapter;
import tryoutmodel.TryoutViewModel;
import util.ActivityUtils;
import ug.DisplayUtils;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;

import re.EventMessage;

public final class TryoutKeyboardActivity extends BindingActivity<TryoutKeyboardBinding> {
    /**
     * Intent extra keys shared by IntentFactory, which writes them, and initView, which reads
     * them; the "key_target" extra read in initView is a literal, not one of these constants.
     */
    private static final String INTENT_KEY_PACKAGE_NAME = "key_package_name";
    private static final String INTENT_KEY_SOURCE = "key_source";
    private static final String INTENT_KEY_TRYOUT_TYPE = "key_tryout_type";
    public static final IntentFactory intentFactory = new IntentFactory();
    /**
     * Stays null until setupViews creates it, so onDestroy null-checks it before detaching its
     * global layout listener.
     */
    public KeyboardLayoutHelper keyboardLayoutHelper;
    public final ActivityResultLauncher<Intent> resultLauncher;
    public final ViewModelLazy viewModelLazy;
    /**
     * Numeric tryout type from the launch intent, default 1; IntentFactory uses 1 for online
     * themes, 3 for DIY, 4 for local, 5 for custom and 15 when no theme is given, and
     * isPackageTryout treats only 1 and 3 as package tryouts.
     */
    public int tryoutType;
    /**
     * Never null: initView replaces a missing extra with an empty string, and an empty value makes
     * initView skip the installed and enabled checks.
     */
    public String packageName;
    public String source;
    public String target;
    public final TryoutTitleAdapter titleAdapter;
    /**
     * One instance is reused for every delayed post made by showPreview.
     */
    public final HideKeyboardRunnable showPreviewRunnable;
    /**
     * Added to the "native4" ad slot in setupViews and removed from it in onDestroy; the same
     * instance must be used for both calls.
     */
    public final AdListener pageListener;
    public final KeyboardLayoutHelper.KeyboardLayoutListener keyboardLayoutListener;

    /**
     * Passes a null theme, which matches none of the instanceof checks in createIntentForTheme and
     * so builds a type 15 intent with an empty package name and an empty source.
     */
    public static final Intent newIntent(Context context) {
        return intentFactory.createIntentForTheme(context, "", null);
    }

    public TryoutKeyboardActivity() {
        // Registered while the activity is being constructed, because AndroidX only accepts result
        // registrations before the activity reaches the STARTED state.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
        ViewModelFactoryProducer viewModelFactoryProducer = new ViewModelFactoryProducer(this);
        // The view model is created on the first getViewModel call from the activity's
        // ViewModelStore, so it outlives configuration changes rather than being rebuilt with the
        // activity.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutViewModel.class), new ViewModelStoreProducer(this), viewModelFactoryProducer);
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.titleAdapter = new TryoutTitleAdapter();
        this.showPreviewRunnable = new HideKeyboardRunnable(this, 6);
        this.pageListener = new AdListener();
        // Added to keyboardLayoutHelper in setupViews; only the shown event does work.
        this.keyboardLayoutListener = new KeyboardLayoutHelper.KeyboardLayoutListener() {
            @Override
            public final void onKeyboardShown() {
                RateDialogHelper rateDialogHelper = new RateDialogHelper(TryoutKeyboardActivity.this);
                boolean isEligible = rateDialogHelper.isEligible();
                // Counts keyboard-shown events in shared preferences; for example, the stored 0
                // becomes 1 and is saved; the next event turns 1 into 2, shows the dialog, sets
                // the RATE flag, logs the event and saves 2, after which the completeCount < 2
                // test stops all further work.
                int completeCount = rateDialogHelper.prefs.getInt("setup_keyboard_complete_count", 0);
                if (completeCount < 2 && isEligible) {
                    int newCount = completeCount + 1;
                    // The rate dialog is shown once, on the second completed setup
                    if (newCount == 2) {
                        rateDialogHelper.show(TryoutKeyboardActivity.this, null);
                        rateDialogHelper.prefs.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                        Analytics.logEvent(TryoutKeyboardActivity.this, "theme_rate_dialog", "rate_dialog_show");
                    }
                    // Saved whenever the count was below 2 and the helper is eligible, even when
                    // the dialog is not shown, so an ineligible state does not advance the count.
                    rateDialogHelper.prefs.edit().putInt("setup_keyboard_complete_count", newCount).apply();
                }
            }

            @Override
            public final void onKeyboardHidden() {
            }
        };
    }

    /**
     * Maps the source to the "key" analytics value: "more_keyboard" gives target, "diy" gives
     * "diy", "keyboard" gives "keyboard", and any other source, including the empty default, gives
     * packageName.
     */
    public final String getAnalyticsKey() {
        String str = this.source;
        String str2 = "keyboard";
        // A case is chosen by hash but confirmed with equals, so a different string with a
        // colliding hash still falls back to packageName; for example, source "home" reaches
        // default and returns packageName.
        switch (str.hashCode()) {
            case -1240639087:
                if (!str.equals("more_keyboard")) {
                    str2 = this.packageName;
                    break;
                } else {
                    str2 = this.target;
                    break;
                }
            case 99476:
                if (str.equals("diy")) {
                    str2 = "diy";
                    break;
                }
                str2 = this.packageName;
                break;
            case 503739367:
                if (!str.equals("keyboard")) {
                    str2 = this.packageName;
                    break;
                }
                // Leaves str2 at its initial "keyboard".
                break;
            default:
                str2 = this.packageName;
                break;
        }
        return str2;
    }

    /**
     * Uses the same source mapping as getAnalyticsKey, but the fallback is the toolbar's theme
     * name; initView sets that name from packageName before it logs, so the call order there
     * matters.
     */
    public final String getAnalyticsName() {
        String str = this.source;
        String str2 = "keyboard";
        switch (str.hashCode()) {
            case -1240639087:
                if (!str.equals("more_keyboard")) {
                    str2 = getBinding().toolBar.getThemeName();
                    break;
                } else {
                    str2 = this.target;
                    break;
                }
            case 99476:
                if (str.equals("diy")) {
                    str2 = "diy";
                    break;
                }
                str2 = getBinding().toolBar.getThemeName();
                break;
            case 503739367:
                if (!str.equals("keyboard")) {
                    str2 = getBinding().toolBar.getThemeName();
                    break;
                }
                break;
            default:
                str2 = getBinding().toolBar.getThemeName();
                break;
        }
        return str2;
    }

    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) this.viewModelLazy.getValue();
    }

    /**
     * True only for types 1 and 3, the online and DIY tryouts; only these get the package name
     * pushed into the preview container and have it paused and resumed.
     */
    public final boolean isPackageTryout() {
        int type = this.tryoutType;
        return type == 1 || type == 3;
    }

    /**
     * Makes the preview frame and the activate label visible, then runs showPreviewRunnable 200 ms
     * later through the edit text's message queue.
     */
    public final void showPreview() {
        FrameLayout flPreview = getBinding().flPreview;
        Intrinsics.checkNotNullExpressionValue(flPreview, "binding.flPreview");
        flPreview.setVisibility(View.VISIBLE);
        AppCompatTextView tvActivate = getBinding().tvActivate;
        Intrinsics.checkNotNullExpressionValue(tvActivate, "binding.tvActivate");
        tvActivate.setVisibility(View.VISIBLE);
        getBinding().etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }

    /**
     * Skips the preview while the soft keyboard is already up for the try-out field.
     */
    public final void showPreviewIfNeeded() {
        AppCompatEditText appCompatEditText = getBinding().etKeyboardTry;
        if (!ActivityUtils.isKeyboardShown(this, appCompatEditText)) {
            showPreview();
        }
    }

    /**
     * Looks up packageName in order: installed theme, custom theme, a linear scan of local themes
     * by package name, then DIY theme; the first match is applied and isThemeSet becomes true, and
     * if none matches isThemeSet becomes false and nothing is applied.
     */
    public final void checkThemeApplied() {
        TryoutViewModel viewModel = getViewModel();
        String packageName = this.packageName;
        ThemeManager instance = ThemeManager.Companion.instance;
        ThemeInfo findThemeInfo = instance.findThemeInfo(packageName);
        if (findThemeInfo == null) {
            findThemeInfo = instance.findCustomTheme(packageName);
        }
        if (findThemeInfo == null) {
            // Local themes are matched by equal package name with areEqual, which also treats two
            // nulls as equal.
            Iterator it = instance.getLocalThemes().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LocalTheme next = (LocalTheme) it.next();
                if (Intrinsics.areEqual(next.packageName, packageName)) {
                    findThemeInfo = next;
                    break;
                }
            }
        }
        if (findThemeInfo == null) {
            findThemeInfo = ThemeManager.Companion.instance.findDiyTheme(packageName);
        }
        if (findThemeInfo == null) {
            viewModel.isThemeSet.setValue(Boolean.FALSE);
        } else {
            ThemeManager.Companion.instance.applyTheme(findThemeInfo);
            viewModel.isThemeSet.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        int id = R.id.KeyboardContainer;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed, which is the name reported in the exception.
        missingId:
        {
            KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(rootView, id);
            if (keyboardContainer == null) {
                break missingId;
            }
            id = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.bgIV;
            AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgIV == null) {
                break missingId;
            }
            id = R.id.et_keyboard_try;
            AppCompatEditText etKeyboardTry = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etKeyboardTry == null) {
                break missingId;
            }
            id = R.id.flActivate;
            FrameLayout flActivate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flActivate == null) {
                break missingId;
            }
            id = R.id.flPreview;
            FrameLayout flPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPreview == null) {
                break missingId;
            }
            id = R.id.inputView;
            View inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }
            id = R.id.ivEmojiAction;
            // Views checked only for presence, such as this one, must exist in the layout but are
            // not passed to the binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.keyPopupTV;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.keyboardBackgroundIV;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.keyboardParent;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.keyboardView;
            if ((KeyboardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.moreOptionIV;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.recyclerList;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }
            // The root view is the keyboard parent layout
            ConstraintLayout keyboardParent = (ConstraintLayout) rootView;
            id = R.id.stickerIV;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.stripeView;
            FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (stripeView == null) {
                break missingId;
            }
            id = R.id.toolBar;
            TryToolBarLayout toolBar = (TryToolBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.tvActivate;
            AppCompatTextView tvActivate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActivate == null) {
                break missingId;
            }
            // The root ConstraintLayout fills both the root slot and the keyboard-parent slot, so
            // keyboardLayoutHelper in setupViews watches the root view.
            return new TryoutKeyboardBinding(keyboardParent, keyboardContainer, adContainer, bgIV,
                    etKeyboardTry, flActivate, flPreview, inputView, recyclerList,
                    keyboardParent, stripeView, toolBar, tvActivate);
        }
        // Resolves the failing id to its resource name so the error names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "TryoutKeyboardActivity";
    }

    @Override
    public final void initView() {
        // Missing extras fall back to type 1 and empty strings, so later code never sees a null
        // packageName, source or target.
        Intent intent = getIntent();
        if (intent != null) {
            this.tryoutType = intent.getIntExtra(INTENT_KEY_TRYOUT_TYPE, 1);
            String stringExtra = intent.getStringExtra(INTENT_KEY_PACKAGE_NAME);
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.packageName = stringExtra;
            String stringExtra2 = intent.getStringExtra(INTENT_KEY_SOURCE);
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            this.source = stringExtra2;
            String stringExtra3 = intent.getStringExtra("key_target");
            this.target = stringExtra3 != null ? stringExtra3 : "";
        }
        // Only online and DIY tryouts hand the package name to the preview container.
        if (isPackageTryout()) {
            getBinding().keyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerView = getBinding().recyclerList;
        // false keeps items in normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this.titleAdapter);
        // Loads the title list in the lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTitlesCoroutine(this, null));
        // Must come before the analytics block, because getAnalyticsName may read this name back
        // from the toolbar.
        getBinding().toolBar.setThemeName(this.packageName);
        // With no package name the preview is shown unless the soft keyboard is already up;
        // otherwise work is done only when the keyboard is not enabled: a theme that is not
        // installed is looked up and applied, and an installed one just gets the preview.
        if (this.packageName.length() == 0) {
            showPreviewIfNeeded();
        } else {
            boolean isEnabled = KeyboardEnabledChecker.isEnabled(this);
            boolean isInstalled = ThemeManager.Companion.instance.isInstalled(this.packageName);
            if (!isEnabled) {
                if (!isInstalled) {
                    checkThemeApplied();
                } else {
                    showPreviewIfNeeded();
                }
            }
        }
        // Back navigation returns to the app through ActivityUtils and then finishes, which goes
        // through the overridden finish and its "apply" ad slot.
        final class NavigateBackAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ActivityUtils.backToApp(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }

            public NavigateBackAction() {
                super(0);
            }
        }
        getBinding().toolBar.setNavigationListener(new NavigateBackAction());
        getBinding().tvActivate.setOnClickListener(new ClickListener(this, 8));
        AnalyticsEvent.Builder eventBuilder;
        String category;
        String action;
        // Type 15, the no-theme intent, logs a layout event with no extra fields; every other type
        // logs a "show" event with name, key, count and source.
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            eventBuilder = ActivityUtils.createEventBuilder(context);
            category = "check_out_activity_layout";
            action = "check_out_activity_layout_kb_open";
        } else {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            eventBuilder = ActivityUtils.createEventBuilder(context);
            eventBuilder.put("name", getAnalyticsName());
            eventBuilder.put("key", getAnalyticsKey());
            // The count is stored as a string because the event builder takes string values.
            eventBuilder.put("n", String.valueOf(AppSettings.getCount(this)));
            eventBuilder.put("source", this.source);
            category = "theme_apply_page";
            action = "show";
        }
        Analytics.logEvent(App.getContext(), category, action, eventBuilder);
    }

    @Override
    public final void finish() {
        // Shows the "apply" ad slot only when the manager returns one; onResume requests that slot
        // beforehand.
        AdSlot slot = AdManager.INSTANCE.getSlot("apply");
        if (slot != null) {
            slot.show(this);
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
        // The listener is removed from the same "native4" slot it was added to in setupViews, and
        // a missing slot is skipped.
        AdListener listener = this.pageListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        AdSlot slot = AdManager.INSTANCE.getSlot("native4");
        if (slot != null) {
            slot.removeListener(listener);
        }
        // Detaches the helper from the root's view tree so it stops receiving layout callbacks
        // once the activity is gone.
        KeyboardLayoutHelper keyboardLayoutHelper = this.keyboardLayoutHelper;
        if (keyboardLayoutHelper != null) {
            keyboardLayoutHelper.container.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutHelper);
        }
        // Posted on the default EventBus before the super call, while the activity is still being
        // destroyed.
        EventBus.getDefault().post(new EventMessage(23, null));
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the preview container only for the tryout types that filled it in initView.
        if (isPackageTryout()) {
            getBinding().keyboardContainer.pause();
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Runs after every resume, so the preview appears again each time the user comes back
        // without the keyboard enabled and without the soft keyboard showing.
        boolean isEnabled = KeyboardEnabledChecker.isEnabled(this);
        AppCompatEditText appCompatEditText = getBinding().etKeyboardTry;
        if (!isEnabled && !ActivityUtils.isKeyboardShown(this, appCompatEditText)) {
            showPreview();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests both ad slots on every resume, so the slot used by finish can be shown on exit.
        AdManager.INSTANCE.loadAd(this, "native4", null);
        AdManager.INSTANCE.loadAd(this, "apply", null);
        if (isPackageTryout()) {
            getBinding().keyboardContainer.resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The tryout-active flag is true only between onStart and onStop.
        AppSettings.setTryoutActive(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppSettings.setTryoutActive(false);
    }

    @Override
    public final void afterViewsCreated() {
        super.afterViewsCreated();
        ActivityTracker.register(this);
    }

    @Override
    public final void setupViews() {
        TryoutViewModel viewModel = getViewModel();
        // Seeds the list with one title stamped with the current time as hours and minutes, for
        // example "14:05", at position 0.
        ArrayList<Multiple> titles = new ArrayList<>(2);
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(currentTime, "currentTime");
        titles.add(new TryoutKeyboardTitle(0, currentTime));
        viewModel.titles.setValue(titles);
        // The helper compares the root layout against the full screen height; its listener list
        // receives keyboardLayoutListener.
        KeyboardLayoutHelper keyboardLayoutHelper = new KeyboardLayoutHelper(getBinding().keyboardParent, DisplayUtils.getScreenHeight(this));
        this.keyboardLayoutHelper = keyboardLayoutHelper;
        keyboardLayoutHelper.listeners.add(this.keyboardLayoutListener);
        // The three observers are bound to this activity's lifecycle, so they receive updates only
        // while it is active.
        getViewModel().loading.observe(this, new ActivityObserver(this, 10));
        getViewModel().errors.observe(this, new ThemeErrorObserver(this, 8));
        getViewModel().pages.observe(this, TryoutPageListener.INSTANCE);
        // Adds the listener that onDestroy later removes; here the slot result is used without a
        // null check.
        AdManager.INSTANCE.getSlot("native4").addListener(this.pageListener);
        FrameLayout adContainer = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        // The banner is attached to adContainer before the load is requested.
        AdManager.INSTANCE.showBanner(adContainer, "max_banner", null, this);
        AdManager.INSTANCE.loadAd(this, "max_banner", null);
    }

    public static final class IntentFactory {
        /**
         * Builds the DIY intent directly with type 3, the same result createIntentForType(context,
         * 3, source) would give plus the package name.
         */
        public final Intent createIntentForDiy(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra(TryoutKeyboardActivity.INTENT_KEY_TRYOUT_TYPE, 3);
            intent.putExtra(TryoutKeyboardActivity.INTENT_KEY_PACKAGE_NAME, packageName);
            intent.putExtra(TryoutKeyboardActivity.INTENT_KEY_SOURCE, source);
            return intent;
        }

        /**
         * Type 1 intent; online themes reach this through createIntentForTheme.
         */
        public final Intent createIntentForPackage(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent createIntentForType = createIntentForType(context, 1, source);
            createIntentForType.putExtra(TryoutKeyboardActivity.INTENT_KEY_PACKAGE_NAME, packageName);
            return createIntentForType;
        }

        /**
         * Chooses the tryout type from the runtime class of themeInfo: local 4, online 1, DIY 3,
         * custom 5, and anything else, including null, 15 with an empty package name.
         */
        public final Intent createIntentForTheme(Context context, String str, ThemeInfo themeInfo) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (themeInfo instanceof LocalTheme) {
                Intent createIntentForType = createIntentForType(context, 4, str);
                createIntentForType.putExtra(TryoutKeyboardActivity.INTENT_KEY_PACKAGE_NAME, themeInfo.packageName);
                return createIntentForType;
            } else if (themeInfo instanceof OnlineTheme) {
                String packageName = ((OnlineTheme) themeInfo).themePackageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return createIntentForPackage(context, packageName, str);
            } else if (themeInfo instanceof DiyTheme) {
                String packageName2 = ((DiyTheme) themeInfo).diyPackageName;
                Intrinsics.checkNotNullExpressionValue(packageName2, "theme.packageName");
                return createIntentForDiy(context, packageName2, str);
            } else if (!(themeInfo instanceof CustomTheme)) {
                Intent intent = new Intent(context, TryoutKeyboardActivity.class);
                intent.putExtra(TryoutKeyboardActivity.INTENT_KEY_TRYOUT_TYPE, 15);
                intent.putExtra(TryoutKeyboardActivity.INTENT_KEY_PACKAGE_NAME, "");
                intent.putExtra(TryoutKeyboardActivity.INTENT_KEY_SOURCE, str);
                return intent;
            } else {
                Intent createIntentForType2 = createIntentForType(context, 5, str);
                createIntentForType2.putExtra(TryoutKeyboardActivity.INTENT_KEY_PACKAGE_NAME, themeInfo.packageName);
                return createIntentForType2;
            }
        }

        /**
         * Sets only type and source; callers that need a package name add it afterwards.
         */
        public final Intent createIntentForType(Context context, int type, String str) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra(TryoutKeyboardActivity.INTENT_KEY_TRYOUT_TYPE, type);
            intent.putExtra(TryoutKeyboardActivity.INTENT_KEY_SOURCE, str);
            return intent;
        }
    }
}
