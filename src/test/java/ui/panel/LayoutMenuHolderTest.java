/*
 * Robolectric tests that open the keyboard's layout menu and check what the normal, one-handed,
 * split and floating choices do. Each test sets its starting modes first, through static
 * SettingService calls, the located settings service or the FloatKeyboardManager instance, and
 * then opens the menu, which must mark the active mode. A test then clicks a choice and checks the
 * stored modes, the keyboard view's width or split flag, whether the layout and menu boards
 * closed, and the analytics log. The @After hook stops every keyboard the test started.
 */
package ui.panel;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import be.BoardType;
import td.SettingService;
import ud.ServiceLocator;
import ud.ServiceName;
import support.Support;
import xc.FloatKeyboardManager;
import zd.BoardManager;

@RunWith(RobolectricTestRunner.class)
public class LayoutMenuHolderTest {
    /**
     * Split mode is read and set through this service instance, while one-handed mode uses static
     * methods on SettingService.
     */
    private final SettingService settings = (SettingService) ServiceLocator.getService(ServiceName.SERVICE_SETTING);

    /** Starts the keyboard, taps the menu key, then "Layout"; gives the layout menu. */
    static View openLayoutMenu() {
        View input = Support.startKeyboard(LatinIME.class);
        input.findViewById(R.id.menu_key).performClick();
        input.findViewById(R.id.menu_layout).performClick();
        // The layout board is looked up by type through BoardManager rather than in the input
        // view; the same lookup gives null once that board is closed, which the checks below rely
        // on.
        return BoardManager.findBoardView(BoardType.BOARD_LAYOUT);
    }

    private static boolean oneHandBoard() {
        // One-handed layout is detected only by the keyboard view's width no longer being
        // MATCH_PARENT, so any fixed or wrapping width passes and the actual width is never
        // measured.
        return BoardManager.getKeyboardView().getLayoutParams().width != LinearLayout.LayoutParams.MATCH_PARENT;
    }

    private static void assertClosedAndLogged(String choice) {
        assertNull(BoardManager.findBoardView(BoardType.BOARD_LAYOUT));
        assertNull(BoardManager.findBoardView(BoardType.BOARD_MENU));
        // This is a prefix match on the Analytics log, so "one_hand" accepts
        // "keyboard_menu_layout/one_hand" followed by anything, and a matching line logged earlier
        // in the same test also counts.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("keyboard_menu_layout/" + choice)));
    }

    @After
    public void stopKeyboards() {
        // JUnit runs this after every test, including failed ones, so keyboards started by
        // openLayoutMenu are always stopped.
        Support.stopKeyboards();
    }

    @Test
    public void keyboardStartsAndItsMenuOpensTheLayoutMenuWithNormalMarked() {
        View menu = openLayoutMenu();
        assertTrue(menu.findViewById(R.id.normal).isActivated());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.normal_selected).getVisibility());
        // Without the land qualifier the split entry is GONE, which is why every test that reads
        // or clicks split runs in landscape.
        assertEquals(View.GONE, menu.findViewById(R.id.split).getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void menuMarksOneHandedThenSplitThenFloating() {
        SettingService.setOneHandMode(true);
        settings.setSplitMode(true);
        FloatKeyboardManager.getInstance().setFloatEnabled(true);
        // With all three modes on, one-handed is the one marked; turning modes off one at a time
        // shows split ranks above floating.
        assertTrue(openLayoutMenu().findViewById(R.id.one_hand).isActivated());
        SettingService.setOneHandMode(false);
        assertTrue(openLayoutMenu().findViewById(R.id.split).isActivated());
        settings.setSplitMode(false);
        View menu = openLayoutMenu();
        assertTrue(menu.findViewById(R.id.fl_float).isActivated());
        // The menu is opened afresh for each check, so each check sees the modes as they stand at
        // that point.
        assertFalse(menu.findViewById(R.id.normal).isActivated());
    }

    @Test
    public void oneHandedNarrowsTheKeyboardAndNormalRestoresIt() {
        openLayoutMenu().findViewById(R.id.one_hand).performClick();
        assertTrue(SettingService.isOneHandMode());
        assertTrue(oneHandBoard());
        // The chosen mode was new, so both the layout board and the menu board close and the
        // choice is logged.
        assertClosedAndLogged("one_hand");
        openLayoutMenu().findViewById(R.id.normal).performClick();
        assertFalse(SettingService.isOneHandMode());
        assertFalse(oneHandBoard());
        assertClosedAndLogged("normal");
    }

    @Test
    @Config(qualifiers = "land")
    public void splitClearsOneHandedAndFloatingAndRedrawsSplit() {
        SettingService.setOneHandMode(true);
        FloatKeyboardManager.getInstance().setFloatEnabled(true);
        // One split click turns off both one-handed and floating mode, and the keyboard view is
        // redrawn full width with its split flag set.
        openLayoutMenu().findViewById(R.id.split).performClick();
        assertTrue(settings.isSplitMode());
        assertFalse(SettingService.isOneHandMode());
        assertFalse(FloatKeyboardManager.getInstance().isFloatEnabled());
        assertTrue(BoardManager.getKeyboardView().split);
        assertFalse(oneHandBoard());
        assertClosedAndLogged("split");
    }

    @Test
    @Config(qualifiers = "land")
    public void floatingClearsSplitAndOneHanded() {
        SettingService.setOneHandMode(true);
        settings.setSplitMode(true);
        openLayoutMenu().findViewById(R.id.fl_float).performClick();
        assertTrue(FloatKeyboardManager.getInstance().isFloatEnabled());
        assertFalse(settings.isSplitMode());
        assertFalse(SettingService.isOneHandMode());
        assertFalse(BoardManager.getKeyboardView().split);
        assertClosedAndLogged("float");
    }

    @Test
    public void choosingTheCurrentOneHandedOrFloatingModeKeepsTheMenuOpen() {
        SettingService.setOneHandMode(true);
        // One-handed is already on, so this click leaves the layout board open; the test checks
        // neither the log nor the stored mode here.
        openLayoutMenu().findViewById(R.id.one_hand).performClick();
        assertNotNull(BoardManager.findBoardView(BoardType.BOARD_LAYOUT));
        SettingService.setOneHandMode(false);
        FloatKeyboardManager.getInstance().setFloatEnabled(true);
        openLayoutMenu().findViewById(R.id.fl_float).performClick();
        assertNotNull(BoardManager.findBoardView(BoardType.BOARD_LAYOUT));
    }

    @Test
    public void whileFloatingNormalOnlyTurnsFloatingOffAndOneHandedSetsIt() {
        FloatKeyboardManager.getInstance().setFloatEnabled(true);
        SettingService.setOneHandMode(true);
        // While floating, normal only turns floating off: one-handed stays set and the layout
        // board stays open.
        openLayoutMenu().findViewById(R.id.normal).performClick();
        assertFalse(FloatKeyboardManager.getInstance().isFloatEnabled());
        assertTrue(SettingService.isOneHandMode());
        assertNotNull(BoardManager.findBoardView(BoardType.BOARD_LAYOUT));
        SettingService.setOneHandMode(false);
        FloatKeyboardManager.getInstance().setFloatEnabled(true);
        // While floating, one-handed both turns floating off and sets one-handed mode.
        openLayoutMenu().findViewById(R.id.one_hand).performClick();
        assertFalse(FloatKeyboardManager.getInstance().isFloatEnabled());
        assertTrue(SettingService.isOneHandMode());
    }
}
