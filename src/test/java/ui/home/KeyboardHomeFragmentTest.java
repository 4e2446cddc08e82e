/*
 * Tests the keyboard home screen inside MainActivity against a catalogue server that is started
 * before each test and stopped after it. open() builds MainActivity and takes the binding of the
 * first fragment in its fragment manager; started() returns the next intent the activity launched.
 * Analytics events are matched by name at the start of messages logged under the "Analytics" tag.
 * Category and theme loading finishes asynchronously, so those tests wait through Support.await.
 */
package ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import catalogue.CatalogueServer;
import databinding.KeyboardHomeBinding;
import diytheme.DiyThemeSaveViewModel;
import support.Support;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHomeFragmentTest {
    private CatalogueServer catalogue;
    private ActivityController<MainActivity> controller;

    @Before
    public void startCatalogue() throws Exception {
        catalogue = Support.startCatalogue();
    }

    @After
    public void stopCatalogue() {
        // The serverDown test assigns a restarted server to catalogue, so the server stopped here
        // is always the latest one.
        catalogue.server.stop(0);
    }

    private KeyboardHomeBinding open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The home fragment is expected to be the first fragment the activity adds.
        return (KeyboardHomeBinding) ((KeyboardHomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0)).binding;
    }

    private Intent started() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith(event));
    }

    @Test
    public void appStartsOnTheHomeScreenWithItsOwnThemeAndOneTabPerCategory() throws Exception {
        KeyboardHomeBinding binding = open();
        assertEquals(controller.get().getPackageName(), binding.KeyboardContainer.packageName);
        // The catalogue serves two categories, "Hot" and "New", and the first page is expected to
        // list 6 items.
        Support.await(() -> binding.tabLayout.getTabCount() == 2);
        assertEquals("Hot", binding.tabLayout.getTabAt(0).getText());
        assertEquals("New", binding.tabLayout.getTabAt(1).getText());
        Support.await(() -> {
            RecyclerView list = controller.get().findViewById(R.id.recyclerList);
            // The pager may not have created the page yet, so a missing list counts as not ready.
            return list != null && list.getAdapter().getItemCount() == 6;
        });
    }

    @Test
    public void applyOpensTheSetupWhenNotSetUpAndItsResultOpensTheTryout() {
        // The keyboard is not enabled here, so apply goes through the setup screen for a result.
        open().applyV.performClick();
        Intent setup = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertTrue(logged("keyboard_page/apply_click"));
        Support.enableKeyboard();
        // A RESULT_OK arriving while the keyboard is enabled leads on to the tryout screen.
        shadowOf(controller.get()).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(TryoutKeyboardActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void setUpPreviewOpensTheTryoutForTheAppsOwnTheme() {
        // The keyboard is enabled first, so tapping the preview opens the tryout and not the setup
        // screen.
        Support.enableKeyboard();
        open().KeyboardContainer.performClick();
        Intent tryout = started();
        assertEquals(controller.get().getPackageName(), tryout.getStringExtra("key_package_name"));
        assertTrue(logged("keyboard_page/preview_click"));
    }

    @Test
    public void diyOpensTheSaveScreenWithANewCustomThemeAndMoreOpensKeyboardSettings() {
        KeyboardHomeBinding binding = open();
        binding.diyFloatAction.performClick();
        Intent diy = started();
        assertEquals(DiyThemeSaveActivity.class.getName(), diy.getComponent().getClassName());
        assertNotNull(diy.getSerializableExtra(DiyThemeSaveViewModel.EXTRA_THEME));
        binding.appMore.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started().getAction());
    }

    @Test
    public void serverDownShowsTheErrorAndRetryLoadsTheCategories() throws Exception {
        // The server is stopped before the activity opens, so the first category load fails.
        catalogue.server.stop(0);
        KeyboardHomeBinding binding = open();
        Support.await(() -> binding.categoryStatusView.errorView.isShown());
        // A new server is started and its address is saved again, so the retry can reach it.
        catalogue = Support.startCatalogue();
        binding.categoryStatusView.findViewById(R.id.status_retry).performClick();
        Support.await(() -> binding.tabLayout.getTabCount() == 2);
    }

    @Test
    public void collapsingSwitchesTheTabBarAndThePreviewRunsOnlyWhileShown() {
        KeyboardHomeBinding binding = open();
        KeyboardHomeFragment fragment = (KeyboardHomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(binding.KeyboardContainer.running);
        // An offset of minus the total scroll range means fully collapsed, and the tab bar then
        // gets neonBgColor. An offset of 0 restores the fragment's expandedBackground object
        // itself.
        new TabPageChangeCallback(fragment).onOffsetChanged(binding.appActionBar, -binding.appActionBar.getTotalScrollRange());
        assertEquals(fragment.neonBgColor, ((ColorDrawable) binding.tabLayout.getBackground()).getColor());
        new TabPageChangeCallback(fragment).onOffsetChanged(binding.appActionBar, 0);
        assertSame(fragment.expandedBackground, binding.tabLayout.getBackground());
        // Pausing the activity stops the preview, which was running while the screen was shown.
        controller.pause();
        assertFalse(binding.KeyboardContainer.running);
    }
}
