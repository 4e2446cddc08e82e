/*
 * Backs the keyboard's layout menu, which has four rows: normal, split, one-handed and floating.
 * The constructor tints every label and icon with the theme's colorSuggested value and hides the
 * split row when split is unsupported. It then activates exactly one row, checking one-handed,
 * split and floating in that priority order, and shows that row's selection mark. onClick switches
 * modes by changing settings and reloading or refreshing the keyboard. It then calls
 * clearReferences, which nulls the rows and closes the menu and layout boards, so the holder
 * serves one selection. Some branches return before that step and leave the boards open.
 */
package ui.panel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import theme.ThemeManager;
import mb.BaseHolder;
import ug.DisplayUtils;
import zd.BoardManager;

public final class LayoutMenuHolder extends BaseHolder implements View.OnClickListener {

    public Context context;

    /**
     * Row containers; clearReferences nulls them, and onClick treats a null row as already
     * handled.
     */
    public ViewGroup normalLayout;
    public ViewGroup splitLayout;
    public ViewGroup oneHandLayout;
    public ViewGroup floatLayout;

    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;

    public AppCompatImageView normalImage;
    public AppCompatImageView splitImage;
    public AppCompatImageView oneHandImage;
    public AppCompatImageView floatImage;

    /**
     * Split support is read once at construction and decides both whether the split row is shown
     * and whether split can be the selected row.
     */
    public boolean splitEnabled;
    /**
     * Must be set before applyIcon runs, since applyIcon tints each icon with it.
     */
    public int accentColor;
    /**
     * Passed as the context of every menu event report.
     */
    public LatinIME ime;

    public LayoutMenuHolder(Context context, final View rootView) {
        super(rootView);
        this.context = context;

        ime = LatinIME.instance;
        normalLayout = rootView.findViewById(R.id.normal);
        splitLayout = rootView.findViewById(R.id.split);
        oneHandLayout = rootView.findViewById(R.id.one_hand);
        floatLayout = rootView.findViewById(R.id.fl_float);

        normalText = rootView.findViewById(R.id.normal_text);
        splitText = rootView.findViewById(R.id.split_text);
        oneHandText = rootView.findViewById(R.id.one_hand_text);
        floatText = rootView.findViewById(R.id.float_text);

        normalImage = rootView.findViewById(R.id.normal_img);
        splitImage = rootView.findViewById(R.id.split_img);
        oneHandImage = rootView.findViewById(R.id.one_hand_img);
        floatImage = rootView.findViewById(R.id.float_img);

        normalLayout.setOnClickListener(this);
        splitLayout.setOnClickListener(this);
        oneHandLayout.setOnClickListener(this);
        floatLayout.setOnClickListener(this);

        splitEnabled = BoardManager.isSplitSupported();
        // Assigned here, before the applyIcon calls below, which depend on it.
        accentColor = ThemeManager.Companion.instance.getColor("colorSuggested", 0);
        normalText.setTextColor(accentColor);
        splitText.setTextColor(accentColor);
        oneHandText.setTextColor(accentColor);
        floatText.setTextColor(accentColor);

        applyIcon(normalImage, R.drawable.menu_layout_normal);
        applyIcon(splitImage, R.drawable.menu_layout_slip);
        applyIcon(oneHandImage, R.drawable.menu_layout_one_hand);
        applyIcon(floatImage, R.drawable.menu_layout_float);

        // The setting service is fetched through the locator and cast; it supplies the instance
        // split-mode flag.
        td.SettingService settings =
                (td.SettingService) ud.ServiceLocator.getService(ud.ServiceName.SERVICE_SETTING);
        // All rows are deactivated first so exactly one ends up activated by the chain below.
        normalLayout.setActivated(false);
        splitLayout.setActivated(false);
        oneHandLayout.setActivated(false);
        floatLayout.setActivated(false);

        if (!splitEnabled) {
            splitLayout.setVisibility(View.GONE);
        }

        // The selection mark gets a 35 dp margin on large screens and 12 dp otherwise, applied
        // equally on all four sides.
        int margin = td.SettingService.isLargeScreen() ? DisplayUtils.dpToPx(context, 35) : DisplayUtils
                .dpToPx(context, 12);
        final View iconView;
        // One-handed wins over split, and split over floating. For example, with both one-handed
        // and floating on, only the one-handed row is marked. Split counts only when it is
        // supported.
        if (td.SettingService.isOneHandMode()) {
            oneHandLayout.setActivated(true);
            iconView = rootView.findViewById(R.id.one_hand_selected);
        } else if (splitEnabled && settings
                .isSplitMode()) {
            splitLayout.setActivated(true);
            iconView = rootView.findViewById(R.id.split_selected);
        } else if (xc.FloatKeyboardManager.getInstance().isFloatEnabled()) {
            floatLayout.setActivated(true);
            iconView = rootView.findViewById(R.id.float_selected);
        } else {
            normalLayout.setActivated(true);
            iconView = rootView.findViewById(R.id.normal_selected);
        }
        // The cast assumes the selection mark sits in a parent that uses margin layout params;
        // otherwise it throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iconView
                .getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        iconView.setLayoutParams(params);
        iconView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        // Without a context, the menu and layout boards are closed and nothing is switched.
        if (context == null) {
            clearReferences();
            return;
        }
        // Null rows mean clearReferences already ran, for example on a second tap, so the boards
        // are simply closed again.
        if (normalLayout == null || splitLayout == null || oneHandLayout == null
                || floatLayout == null) {
            clearReferences();
            return;
        }
        normalLayout.setActivated(false);
        splitLayout.setActivated(false);
        oneHandLayout.setActivated(false);
        floatLayout.setActivated(false);
        // The one-handed flag is read before any branch changes it, so every branch decides from
        // the state the menu opened with.
        boolean currentIsOneHand = td.SettingService
                .isOneHandMode();
        // Only the tapped row is marked active; the other three were just reset.
        v.setActivated(true);

        td.SettingService settings =
                (td.SettingService) ud.ServiceLocator.getService(ud.ServiceName.SERVICE_SETTING);
        switch (v.getId()) {
            case R.id.normal:
                com.bralerix.event.app.EventReporter.reportContextEvent(ime, "keyboard_menu_layout", "normal", "item");
                // When floating is on, normal only turns floating off and returns. It leaves
                // one-handed and split state unchanged and does not close the boards.
                if (xc.FloatKeyboardManager.getInstance().isFloatEnabled()) {
                    xc.FloatKeyboardManager.getInstance().setFloatEnabled(false);
                    return;
                }
                // Leaving one-handed mode clears the flag, reloads the keyboard, shows the input
                // board and tells it to exit one-handed mode.
                if (currentIsOneHand) {
                    td.SettingService.setOneHandMode(false);
                    LatinIME.instance.keyboardSwitcher.reloadKeyboard();
                    BoardManager.showBoard(be.BoardType.BOARD_INPUT, null);
                    de.InputBoard inputBoard = (de.InputBoard) BoardManager
                            .findBoard(be.BoardType.BOARD_INPUT);
                    if (inputBoard != null) {
                        inputBoard.exitOneHandMode();
                    }
                }
                // Leaving split mode clears the flag, notifies layout listeners and refreshes the
                // keyboard view.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    id.LayoutChangeNotifier.notifyChanged();
                    BoardManager.getKeyboardView()
                            .refreshLayout();
                }
                break;
            case R.id.one_hand:
                // Picking one-handed while already one-handed returns at once, so the menu stays
                // open and nothing is reported.
                if (currentIsOneHand) {
                    return;
                }
                com.bralerix.event.app.EventReporter.reportContextEvent(ime, "keyboard_menu_layout", "one_hand", "item");
                // Coming from floating, the one-handed flag is set and floating turned off, then
                // the method returns without a reload and without closing the boards.
                if (xc.FloatKeyboardManager.getInstance().isFloatEnabled()) {
                    td.SettingService.setOneHandMode(true);
                    xc.FloatKeyboardManager.getInstance().setFloatEnabled(false);
                    return;
                }
                // Split is cleared and listeners notified before the one-handed flag is set and
                // the keyboard reloaded below.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    id.LayoutChangeNotifier.notifyChanged();
                }
                td.SettingService.setOneHandMode(true);
                LatinIME.instance.keyboardSwitcher.reloadKeyboard();
                BoardManager.showBoard(be.BoardType.BOARD_INPUT, null);
                de.InputBoard board = (de.InputBoard) BoardManager
                        .findBoard(be.BoardType.BOARD_INPUT);
                if (board != null) {
                    board.enterOneHandMode();
                }
                break;
            case R.id.split:
                // Picking split while already split falls through to clearReferences, so the menu
                // closes without changes.
                if (settings.isSplitMode()) {
                    break;
                }
                // Floating is switched off first so split is not combined with it.
                if (xc.FloatKeyboardManager.getInstance().isFloatEnabled()) {
                    xc.FloatKeyboardManager.getInstance().setFloatEnabled(false);
                }
                if (currentIsOneHand) {
                    LatinIME.instance.keyboardSwitcher.reloadKeyboard();
                    BoardManager.showBoard(be.BoardType.BOARD_INPUT, null);
                    td.SettingService.setOneHandMode(false);
                    de.InputBoard inputBoard = (de.InputBoard) BoardManager
                            .findBoard(be.BoardType.BOARD_INPUT);
                    if (inputBoard != null) {
                        inputBoard.exitOneHandMode();
                    }
                }
                // After the split flag is set, listeners are notified and the keyboard view
                // refreshed; unlike the other rows, this one reports its event only after the
                // switch.
                settings.setSplitMode(true);
                id.LayoutChangeNotifier.notifyChanged();
                BoardManager.getKeyboardView()
                        .refreshLayout();
                com.bralerix.event.app.EventReporter.reportContextEvent(ime, "keyboard_menu_layout", "split", "item");
                break;
            case R.id.fl_float:
                // Picking floating while it is already on returns without closing the menu.
                if (xc.FloatKeyboardManager.getInstance().isFloatEnabled()) {
                    return;
                }
                // Split and one-handed flags are only cleared here, without a keyboard reload,
                // before floating is enabled.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    id.LayoutChangeNotifier.notifyChanged();
                }
                if (currentIsOneHand) {
                    td.SettingService.setOneHandMode(false);
                }
                xc.FloatKeyboardManager.getInstance().setFloatEnabled(true);
                com.bralerix.event.app.EventReporter.reportContextEvent(ime, "keyboard_menu_layout", "float", "item");
                break;
            default:
                break;
        }
        // Reached after every break, including a split that was already on and any unknown id,
        // closing the menu.
        clearReferences();
    }

    /**
     * Nulls the four rows so later onClick calls short-circuit, then closes the menu board and the
     * layout board.
     */
    public final void clearReferences() {
        normalLayout = null;
        splitLayout = null;
        oneHandLayout = null;
        floatLayout = null;
        BoardManager.closeBoard(be.BoardType.BOARD_MENU);
        BoardManager.closeBoard(be.BoardType.BOARD_LAYOUT);
    }

    /**
     * Loads the drawable for resId and tints it with accentColor using multiply mode, so white
     * areas take the accent color and transparent areas stay clear. A null image view or a missing
     * drawable leaves the view unchanged.
     */
    public final void applyIcon(AppCompatImageView img, int resId) {
        if (img == null) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        if (drawable == null) {
            return;
        }
        drawable.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
        img.setImageDrawable(drawable);
    }
}
