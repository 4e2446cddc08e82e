/*
 * Drives TryoutKeyboardActivity under Robolectric through intents built by its IntentFactory. It
 * checks how a theme or package becomes the activity's type, package and source, and what the
 * screen shows before and after the keyboard is enabled. Each test opens a fresh activity with
 * open() and reads its views through binding(). Some tests depend on state that outlives a single
 * activity: the shadow package manager, ThemeManager's shared instance, the input-method settings
 * set by Support.enableKeyboard, the rating preferences and AdManager's "apply" slot.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import ads.AdManager;
import customtheme.CustomTheme;
import databinding.TryoutKeyboardBinding;
import diytheme.DiyTheme;
import localtheme.LocalTheme;
import onlinetheme.OnlineTheme;
import rating.RateDialogHelper;
import support.Support;
import theme.ThemeManager;
import ui.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every themed intent is built with the activity's own factory, so these tests check that the
     * activity reads back the extras the factory writes.
     */
    private final TryoutKeyboardActivity.IntentFactory factory = TryoutKeyboardActivity.intentFactory;

    /**
     * setup() runs create, start, postCreate, resume and visible, so views are laid out and
     * listeners are registered before any assertion.
     */
    private static TryoutKeyboardActivity open(Intent intent) {
        return Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
    }

    private static TryoutKeyboardBinding binding(TryoutKeyboardActivity activity) {
        return activity.getBinding();
    }

    /**
     * Adds the package to Robolectric's shadow package manager so the app sees it as installed;
     * only packageName is filled in.
     */
    private static void installThemeApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void eachThemeKindOpensWithTheTypePackageAndSourceTheFactorySets() {
        // Each row pairs a theme with the tryout type code the activity must report; the null row
        // covers an intent with no theme, where the package name is expected to be empty.
        Object[][] cases = {{new LocalTheme("p.local", "l"), 4}, {new OnlineTheme("p.online", "o"), 1},
                {new DiyTheme("p.diy", "d"), 3}, {new CustomTheme("p.custom", "c"), 5}, {null, 15}};
        for (Object[] c : cases) {
            TryoutKeyboardActivity activity = open(factory.createIntentForTheme(app, "src", (theme.ThemeInfo) c[0]));
            assertEquals(c[1], activity.tryoutType);
            assertEquals(c[0] == null ? "" : ((theme.ThemeInfo) c[0]).packageName, activity.packageName);
            assertEquals("src", activity.source);
            // The preview keyboard receives the package name only for package tryouts; for the
            // other tryouts its packageName stays null.
            assertEquals(activity.isPackageTryout() ? activity.packageName : null, binding(activity).keyboardContainer.packageName);
        }
    }

    @Test
    public void notEnabledAnInstalledThemeShowsThePreviewAndActivate() {
        // The package is installed before the activity opens, so the activity finds it when it is
        // created.
        installThemeApp("com.theme.installed");
        TryoutKeyboardBinding binding = binding(open(factory.createIntentForPackage(app, "com.theme.installed", "keyboard")));
        assertEquals(View.VISIBLE, binding.flPreview.getVisibility());
        assertEquals(View.VISIBLE, binding.tvActivate.getVisibility());
        // A top above zero means the try field sits below the visible preview, which depends on
        // the layout pass that setup() ran.
        assertTrue(binding.etKeyboardTry.getTop() > 0);
    }

    @Test
    public void notEnabledAHeldThemeIsAppliedAndAnUnknownOneIsNot() {
        CustomTheme custom = new CustomTheme("com.diy.held", "held");
        // The theme is created and the themes are reloaded before the activity opens, so
        // ThemeManager already holds the theme when the activity tries to apply it.
        ThemeManager.Companion.instance.createTheme(custom);
        ThemeManager.Companion.instance.reloadThemes();
        TryoutKeyboardActivity activity = open(factory.createIntentForDiy(app, "com.diy.held", "diy"));
        assertTrue(activity.getViewModel().isThemeSet.getValue());
        assertEquals("com.diy.held", ThemeManager.Companion.instance.getCurrentTheme().packageName);
        // A package that ThemeManager does not hold leaves isThemeSet false.
        assertFalse(open(factory.createIntentForDiy(app, "com.unknown", "diy")).getViewModel().isThemeSet.getValue());
    }

    @Test
    public void activateOpensTheSetupScreenAndItsResultFocusesTheTryField() {
        TryoutKeyboardActivity activity = open(factory.createIntentForTheme(app, "keyboard", null));
        binding(activity).tvActivate.performClick();
        // The setup screen is started for a result, and getNextStartedActivityForResult keeps that
        // request so the result can be delivered back below.
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        // The keyboard is enabled before the result arrives, because the result handling is
        // expected to hide the preview and focus the try field.
        Support.enableKeyboard();
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(View.GONE, binding(activity).flPreview.getVisibility());
        assertTrue(binding(activity).etKeyboardTry.hasFocus());
    }

    @Test
    public void setupScreenFinishesWithOkOnceTheKeyboardIsEnabled() {
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class).setup();
        SetupKeyboardActivity setup = controller.get();
        assertFalse(setup.isFinishing());
        setup.enableButton.performClick();
        assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());
        Support.enableKeyboard();
        // Pausing and then resuming imitates a return from the system settings; with the keyboard
        // now enabled, the setup screen sets RESULT_OK and finishes.
        controller.pause().resume();
        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
    }

    @Test
    public void titleListShowsTheCurrentTime() {
        TryoutKeyboardBinding binding = binding(open(TryoutKeyboardActivity.newIntent(app)));
        // RecyclerView creates its child views only during layout, so the list is measured and
        // laid out by hand to get a first row to read.
        binding.recyclerList.measure(0, 0);
        binding.recyclerList.layout(0, 0, 480, 400);
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        assertEquals(now, ((TextView) binding.recyclerList.getChildAt(0)).getText().toString());
    }

    @Test
    public void keyboardShownASecondTimeShowsTheRateDialogOnceAndNotEligibleNothingCounts() {
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.newIntent(app));
        // The helper is built on the same activity, so it reads the same preferences that the
        // activity's listener writes.
        RateDialogHelper rate = new RateDialogHelper(activity);
        // listeners.get(0) is the listener the activity registered; calling it directly imitates
        // the keyboard appearing. After the first show the count is 1 and no dialog is shown.
        activity.keyboardLayoutHelper.listeners.get(0).onKeyboardShown();
        assertNull(ShadowDialog.getLatestDialog());
        // The second show brings the count to 2 and shows the dialog. After that the helper is no
        // longer eligible, so a third show leaves the count at 2.
        activity.keyboardLayoutHelper.listeners.get(0).onKeyboardShown();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(2, rate.prefs.getInt("setup_keyboard_complete_count", 0));
        assertFalse(rate.isEligible());
        activity.keyboardLayoutHelper.listeners.get(0).onKeyboardShown();
        assertEquals(2, rate.prefs.getInt("setup_keyboard_complete_count", 0));
        // Clearing the preferences and marking the app as rated resets the count; a later show
        // then adds nothing, so the count stays 0.
        rate.prefs.edit().clear().putBoolean(RateDialogHelper.KEY_RATED, true).commit();
        activity.keyboardLayoutHelper.listeners.get(0).onKeyboardShown();
        assertEquals(0, rate.prefs.getInt("setup_keyboard_complete_count", 0));
    }

    @Test
    public void backReturnsToTheAppAndFinishShowsTheLoadedApplyAd() {
        TryoutKeyboardActivity activity = open(factory.createIntentForPackage(app, app.getPackageName(), "keyboard"));
        assertTrue(AdManager.INSTANCE.getSlot("apply").isLoaded(null));
        // Back starts MainActivity and finishes the tryout, and the loaded "apply" ad is used up,
        // so its slot no longer reports loaded.
        activity.findViewById(R.id.tool_bar_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(AdManager.INSTANCE.getSlot("apply").isLoaded(null));
    }

    @Test
    public void analyticsKeyAndNameFollowTheSource() {
        // One base intent with key_target is copied for each case, and only key_source changes.
        Intent intent = factory.createIntentForPackage(app, "com.theme.x", "more_keyboard").putExtra("key_target", "target");
        // Each row holds a source, the expected key and the expected name. "more_keyboard" uses
        // the target, "diy" and "keyboard" repeat the source, and any other source falls back to
        // the package name.
        String[][] cases = {{"more_keyboard", "target", "target"}, {"diy", "diy", "diy"}, {"keyboard", "keyboard", "keyboard"},
                {"other", "com.theme.x", "com.theme.x"}};
        for (String[] c : cases) {
            TryoutKeyboardActivity activity = open(new Intent(intent).putExtra("key_source", c[0]));
            assertEquals(c[1], activity.getAnalyticsKey());
            assertEquals(c[2], activity.getAnalyticsName());
        }
    }
}
