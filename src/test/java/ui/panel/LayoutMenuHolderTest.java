package ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import be.BoardType;
import de.InputBoard;
import td.SettingService;
import ud.ServiceLocator;
import ud.ServiceName;
import xc.FloatKeyboardManager;
import zd.BoardManager;

@RunWith(RobolectricTestRunner.class)
public class LayoutMenuHolderTest {
    private final SettingService settings = (SettingService) ServiceLocator.getService(ServiceName.SERVICE_SETTING);

    /** Starts the keyboard, taps the menu key, then "Layout"; gives the layout menu. */
    static View openLayoutMenu() {
        LatinIME ime = Robolectric.setupService(LatinIME.class);
        View input = ime.onCreateInputView();
        input.findViewById(R.id.menu_key).performClick();
        input.findViewById(R.id.menu_layout).performClick();
        return BoardManager.findBoardView(BoardType.BOARD_LAYOUT);
    }

    @Test
    public void keyboardStartsAndItsMenuOpensTheLayoutMenuWithNormalMarked() {
        View menu = openLayoutMenu();
        assertTrue(menu.findViewById(R.id.normal).isActivated());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.normal_selected).getVisibility());
        assertFalse(menu.findViewById(R.id.one_hand).isActivated());
        assertEquals(View.GONE, menu.findViewById(R.id.split).getVisibility());
    }
}
