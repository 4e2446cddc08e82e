/*
 * Drives the DIY theme save screen under Robolectric through its whole flow: opening with a theme,
 * unlocking through the rewarded ad, saving, applying and closing. Each test builds the screen
 * from an intent carrying the theme and a temporary folder. It then checks views, the view model's
 * next action, Analytics log lines, shared settings and started activities. Work posted to the
 * main looper runs only when a test idles it, which is when the ad arrives.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import customtheme.CustomTheme;
import diytheme.DiyThemeSaveViewModel;
import diytheme.NextAction;
import soundplayer.SoundPlayer;
import support.Support;
import td.SettingService;
import theme.ThemeManager;
import ud.ServiceLocator;
import ud.ServiceName;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the one shared instance from ServiceLocator, so settings the screen changes show up
     * here.
     */
    private final SettingService settings = (SettingService) ServiceLocator.getService(ServiceName.SERVICE_SETTING);
    /**
     * Lives in the cache dir and is recreated by open, so the close tests can check that it gets
     * deleted.
     */
    private final File tempDir = new File(app.getCacheDir(), "diy_temp");
    /**
     * JUnit makes a new instance per test, so each test starts from a fresh theme and edits its
     * fields before open.
     */
    private final CustomTheme theme = new CustomTheme("com.diy.mine", "mine");

    /** Opens the screen as the DIY editor does; with adLoaded, the rewarded ad has arrived. */
    private DiyThemeSaveActivity open(boolean adLoaded) {
        tempDir.mkdirs();
        Intent intent = new Intent(app, DiyThemeSaveActivity.class).putExtra(DiyThemeSaveViewModel.EXTRA_THEME, theme)
                .putExtra(DiyThemeSaveViewModel.EXTRA_TEMP_DIR, tempDir.getPath());
        // create, start and resume don't idle the main looper, so the posted ad work waits until a
        // test idles it.
        ActivityController<DiyThemeSaveActivity> controller = Robolectric.buildActivity(DiyThemeSaveActivity.class, intent).create().start().resume();
        if (adLoaded) {
            // Idling lets the rewarded ad arrive, after which the unlock button shows.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    private static boolean logged(String event) {
        // Matched by prefix on the Analytics tag, so an event name matches whatever details follow
        // it.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith(event));
    }

    private static int leftMargin(View view) {
        // The view must sit in a layout whose params carry margins, or the cast fails.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Test
    public void openingShowsTheThemeOnThePreviewWithItsMarginsTheUnlockViewsAndLogsShow() {
        // A distinct colour lets the check tell the theme's colour from any default.
        theme.bgColor = 0xFF112233;
        DiyThemeSaveActivity activity = open(false);
        // The background is read back as a ColorDrawable, so the theme colour must be applied as a
        // plain colour.
        assertEquals(theme.bgColor, ((ColorDrawable) activity.mPreviewHolder.root.getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.getBinding().loadingIV.getVisibility());
        // These exact margins pin the screen's key layout, so any change to its spacing fails
        // here.
        assertEquals(3, leftMargin(activity.mPreviewHolder.keys.get(5)));
        assertEquals(6, leftMargin(activity.mPreviewHolder.leftKeys.get(0)));
        // Before any unlock, the apply button stays hidden.
        assertEquals(View.GONE, activity.getBinding().tvDiyThemeSaveApply.getVisibility());
        assertTrue(logged("diy_finish_page/show"));
        // Only after idling does the ad arrive: the unlock button shows and the loading image
        // hides.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getBinding().tvAdUnlock.getVisibility());
        assertEquals(View.GONE, activity.getBinding().loadingIV.getVisibility());
    }

    @Test
    public void unlockWithNoAdAsksForOne() {
        DiyThemeSaveActivity activity = open(false);
        // With no idle, no ad has arrived, so clicking the unlock area sets the next action to
        // PURCHASE.
        activity.getBinding().bgAdView.performClick();
        assertEquals(NextAction.PURCHASE, activity.getViewModel().getNextAction().getValue());
        assertTrue(logged("diy_finish_page/unlock_click"));
        // An ad arriving afterwards still reveals the unlock button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getBinding().tvAdUnlock.getVisibility());
    }

    @Test
    public void theRewardSavesTheThemeSetsItsReadableSoundAndMovesToApply() throws Exception {
        File sound = new File(app.getFilesDir(), "click.ogg");
        // Writing one byte makes the file exist, so the saved sound counts as readable.
        Files.write(sound.toPath(), new byte[]{1});
        theme.sound = sound.getPath();
        // A button effect is set so that saving also logs a button_effect event.
        theme.buttonEffect = new CustomTheme.ButtonEffect(1, 7);
        DiyThemeSaveActivity activity = open(true);
        // With the ad loaded, the unlock click grants the reward, which saves the theme.
        activity.getBinding().tvAdUnlock.performClick();
        // The saved theme is looked up through ThemeManager by its package name.
        assertNotNull(ThemeManager.Companion.instance.findDiyTheme("com.diy.mine"));
        assertEquals(sound.getPath(), SoundPlayer.getInstance().sound.path);
        assertTrue(settings.isCustomSoundEnabled());
        // The prefix pins the event name, its label and that pkgName comes next.
        assertTrue(logged("EventReporter/button_effect {label=item, pkgName"));
        assertEquals(NextAction.APPLY, activity.getViewModel().getNextAction().getValue());
        assertEquals(View.VISIBLE, activity.getBinding().tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.GONE, activity.getBinding().tvAdUnlock.getVisibility());
    }

    @Test
    public void anUnreadableSoundClearsItAndNoSoundLeavesTheSettingAlone() {
        // Starts on, so the test can see whether each save turns it off.
        settings.setCustomSoundEnabled(true);
        // The theme has no sound yet, so this save must leave the setting on.
        open(true).getBinding().tvAdUnlock.performClick();
        assertTrue(settings.isCustomSoundEnabled());
        // A path to no file counts as unreadable, so the next save clears the player's sound and
        // turns the setting off.
        theme.sound = "/no/such/sound.ogg";
        // A second screen is opened because the first has already moved on to apply.
        open(true).getBinding().tvAdUnlock.performClick();
        assertNull(SoundPlayer.getInstance().sound);
        assertFalse(settings.isCustomSoundEnabled());
    }

    @Test
    public void applyOpensTheSetupWhenTheKeyboardIsNotSetUpAndAppliesNothing() {
        DiyThemeSaveActivity activity = open(true);
        activity.getBinding().tvAdUnlock.performClick();
        // Without Support.enableKeyboard the keyboard isn't set up, so apply starts the setup
        // activity for a result and the current theme stays the app's own.
        activity.getBinding().tvDiyThemeSaveApply.performClick();
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(app.getPackageName(), ThemeManager.Companion.instance.getCurrentTheme().packageName);
    }

    @Test
    public void applyWhenSetUpAppliesTheSavedThemeAndOpensItsTryout() {
        Support.enableKeyboard();
        DiyThemeSaveActivity activity = open(true);
        // Apply clicked before unlocking only logs the click and starts nothing.
        activity.getBinding().tvDiyThemeSaveApply.performClick();
        assertTrue(logged("diy_finish_page/apply_click"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.getBinding().tvAdUnlock.performClick();
        // After the reward, apply makes the saved theme current, opens the tryout with its package
        // name in key_package_name and finishes the screen.
        activity.getBinding().tvDiyThemeSaveApply.performClick();
        assertEquals("com.diy.mine", ThemeManager.Companion.instance.getCurrentTheme().packageName);
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals("com.diy.mine", tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlockIsIgnoredOnceApply() {
        DiyThemeSaveActivity activity = open(true);
        activity.getBinding().tvAdUnlock.performClick();
        // The log is cleared so that only events from the next click count.
        ShadowLog.clear();
        // With the next action at apply, clicking the preview area must log no unlock_click.
        activity.getBinding().themePreviewLayout.performClick();
        assertFalse(logged("diy_finish_page/unlock_click"));
    }

    @Test
    public void closeAndBackDeleteTheTempFolderAndFinish() {
        DiyThemeSaveActivity activity = open(true);
        activity.getBinding().ivDiyThemeSaveClose.performClick();
        assertFalse(tempDir.exists());
        assertTrue(activity.isFinishing());
        // open recreates the folder, so the back press is checked against a folder that exists
        // again.
        activity = open(true);
        activity.onBackPressed();
        assertFalse(tempDir.exists());
        assertTrue(activity.isFinishing());
    }
}
