/*
 * Handles several buttons' clicks in one class. The kind given at construction picks the branch,
 * and owner is cast to whatever that branch needs, so each kind must be paired with the matching
 * owner or the click throws ClassCastException. Kinds 4 and 9 pass a fixed boolean to a Kotlin
 * function. Kind 7 builds a DIY theme and starts the save screen, kind 8 starts keyboard setup
 * through a result launcher, and any other kind does nothing.
 */
package listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.io.File;

import customtheme.CustomTheme;
import diytheme.DiyThemeSaveViewModel;
import kotlin.jvm.functions.Function1;
import settings.AppSettings;
import theme.ThemeManager;
import ui.home.KeyboardHomeFragment;
import util.ActivityUtils;

/**
 * Kind 4: hands true to the function it holds. Kind 7: the home screen's DIY button opens the DIY
 * save screen with a new custom theme made from the current one. Kind 8: the tryout screen's
 * Activate opens the keyboard setup. Kind 9: hands false to the function it holds.
 */
public final class ClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        switch (kind) {
            case 4:
                ((Function1<Boolean, ?>) owner).invoke(true);
                break;
            case 7: {
                Context context = ((KeyboardHomeFragment) owner).requireContext();
                // One timestamp names both the theme and its scratch folder, so they match: with
                // now = 42 the package is the app package plus .diy42, the name is DIY 42 and the
                // folder is diy_42 in the cache dir.
                long now = System.currentTimeMillis();
                CustomTheme theme = new CustomTheme(context.getPackageName() + ".diy" + now, "DIY " + now);
                // Colours are copied from whichever theme is current, so the new theme starts as a
                // copy of it.
                theme.colors.putAll(ThemeManager.Companion.instance.getCurrentTheme().colors);
                theme.bgColor = theme.colors.get("colorBackground");
                theme.textColor = theme.colors.get("colorKeyText");
                File tempDir = new File(context.getCacheDir(), "diy_" + now);
                tempDir.mkdirs();
                Intent intent = new Intent(context, DiyThemeSaveActivity.class);
                // The save screen gets the theme and the folder path as extras, not through shared
                // state.
                intent.putExtra(DiyThemeSaveViewModel.EXTRA_THEME, theme);
                intent.putExtra(DiyThemeSaveViewModel.EXTRA_TEMP_DIR, tempDir.getPath());
                context.startActivity(intent);
                break;
            }
            case 8: {
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                ActivityUtils.launch(activity.resultLauncher, SetupKeyboardActivity.intentFactory.createIntent(activity, AppSettings.createSetupExtras()));
                break;
            }
            case 9:
                ((Function1<Boolean, ?>) owner).invoke(false);
                break;
            default:
                break;
        }
    }
}
