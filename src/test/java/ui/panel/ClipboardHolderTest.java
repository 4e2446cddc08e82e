/*
 * Drives the keyboard's clipboard panel end to end. Text is put on the system clipboard, a
 * FieldIME keyboard is started, the menu key and then the clipboard entry are tapped, and the
 * resulting ClipboardHolder and its RecyclerView are inspected. FieldIME sends its typing into a
 * plain EditText through a connection set before each start, so pasted text can be read back from
 * the field. Rows are looked up only after a manual layout pass, and the keyboards started here
 * are destroyed after each test.
 */
package ui.panel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.app.ClipBoardItem;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import be.BoardType;
import gf.ClipboardStore;
import support.Support;
import zd.BoardManager;

@RunWith(RobolectricTestRunner.class)
public class ClipboardHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EditText field = new EditText(app);
    private ClipboardHolder holder;
    private RecyclerView list;

    /** A keyboard typing into the test's field. */
    public static class FieldIME extends LatinIME {
        /**
         * The field is static because the test cannot reach the service instance that Robolectric
         * creates, so the connection has to be set before the keyboard starts.
         */
        static InputConnection connection;

        @Override
        public InputConnection getCurrentInputConnection() {
            return connection;
        }
    }

    private void copy(String... texts) throws InterruptedException {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        for (String text : texts) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            // The 2 ms pause gives each copy a different time, which the newest-first order relies
            // on.
            Thread.sleep(2);
        }
    }

    /** Starts the keyboard, opens the menu, then "Clipboard", and lays the panel out. */
    private void openClipboard() {
        FieldIME.connection = field.onCreateInputConnection(new EditorInfo());
        View input = Support.startKeyboard(FieldIME.class);
        input.findViewById(R.id.menu_key).performClick();
        input.findViewById(R.id.menu_clipboard).performClick();
        holder = (ClipboardHolder) BoardManager.findBoard(BoardType.BOARD_CLIPBOARD);
        list = BoardManager.findBoardView(BoardType.BOARD_CLIPBOARD).findViewById(R.id.coverflow);
        // The whole input view is laid out at 480 by 800 so the panel's list has room to create
        // rows.
        layout(input);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private ClipboardHolder.ClipboardItemHolder row(int position) {
        // Clicks and adapter changes take effect in the views only after another layout pass, so
        // the root view is laid out before each lookup.
        layout(list.getRootView());
        return (ClipboardHolder.ClipboardItemHolder) list.findViewHolderForAdapterPosition(position);
    }

    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        // Reads holder.items in its stored order, which is the order the panel shows.
        for (Object item : holder.items) {
            texts.add(((ClipBoardItem) item).getContent());
        }
        return texts;
    }

    private void swipe(int position, float dx) {
        // The gesture starts 10 px below the row's top at x 300. Ten moves 50 ms apart each add a
        // tenth of dx, and the finger lifts at 600 ms at 300 + dx.
        float y = row(position).itemView.getTop() + 10;
        long t = 1000;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 300 + dx * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 300 + dx, y, 0));
    }

    @After
    public void stopKeyboards() {
        Support.stopKeyboards();
    }

    @Test
    public void copiedTextsShowPinnedFirstThenNewestFirstAndNoneShowsTheEmptyText() throws Exception {
        openClipboard();
        assertEquals(View.VISIBLE, holder.emptyView.getVisibility());
        copy("first", "second", "third");
        // The pin is set in the store and the panel is opened again, so it is read when the panel
        // opens; "first" then leads, and the rest follow newest first.
        ClipboardStore.getInstance().getItems().get(0).setTop(true);
        openClipboard();
        assertEquals(Arrays.asList("first", "third", "second"), shown());
        assertEquals(View.GONE, holder.emptyView.getVisibility());
        assertEquals("third", row(1).contentText.getText().toString());
    }

    @Test
    public void tappingARowsTextTypesItIntoTheField() throws Exception {
        copy("hello");
        openClipboard();
        // The tap goes through FieldIME's connection, so the text appears in the field.
        row(0).contentText.performClick();
        assertEquals("hello", field.getText().toString());
    }

    @Test
    public void shareSendsTheTextThroughAChooserAndRemoveDeletesIt() throws Exception {
        copy("keep", "drop");
        openClipboard();
        // Row 0 is the newest copy, "drop". Sharing starts a chooser whose inner intent carries
        // the text in EXTRA_TEXT.
        row(0).shareButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("drop", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Removing deletes the item from the panel's list, the store and the adapter at once.
        row(0).removeButton.performClick();
        assertEquals(Collections.singletonList("keep"), shown());
        assertEquals(1, ClipboardStore.getInstance().getItems().size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void pinMovesToTheTopAndUnpinPutsItBackByItsNewTime() throws Exception {
        copy("a", "b", "c");
        openClipboard();
        // The rows show c, b, a, so row 2 is "a"; pinning moves it to the front, giving a, c, b.
        row(2).topButton.performClick();
        assertEquals(Arrays.asList("a", "c", "b"), shown());
        assertTrue(ClipboardStore.getInstance().getItems().get(0).isTop());
        assertEquals(View.VISIBLE, row(0).topIcon.getVisibility());
        // After the pause the unpinned item gets a newer time than any other, so it stays first,
        // now unpinned.
        Thread.sleep(2);
        row(0).topButton.performClick();
        assertEquals(Arrays.asList("a", "c", "b"), shown());
        assertFalse(((ClipBoardItem) holder.items.get(0)).isTop());
    }

    @Test
    public void aSixthPinShowsTheLimitToastAndChangesNothing() throws Exception {
        copy("1", "2", "3", "4", "5", "6");
        openClipboard();
        // Rows show 6 down to 1. Row 5 is always the oldest unpinned item, so five clicks pin five
        // items and move each one to the front.
        for (int i = 0; i < 5; i++) {
            row(5).topButton.performClick();
        }
        List<String> pinned = shown();
        // A sixth pin is refused with the limit toast and leaves the order unchanged.
        row(5).topButton.performClick();
        assertEquals(pinned, shown());
        assertEquals(app.getString(R.string.clipboard_top_limited), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinLimitIsCountedBeforeThePositionIsChecked() throws Exception {
        copy("1", "2", "3", "4", "5");
        openClipboard();
        for (Object item : holder.items) {
            ((ClipBoardItem) item).setTop(true);
        }
        ClipBoardItem stale = new ClipBoardItem("gone", false, 0);
        // The item is not in the list and 99 is past the end, yet the limit toast still shows,
        // which proves the pin count is checked first.
        new PinClickListener(holder.adapter, stale, 99).onClick(list);
        assertEquals(app.getString(R.string.clipboard_top_limited), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowSwipedOpenShowsItsButtonsAndSwipedBackCloses() throws Exception {
        copy("swipe me");
        openClipboard();
        swipe(0, -200);
        // Once open, the row is shifted left by exactly its open width, within 0.1 px.
        assertEquals(-row(0).getOpenWidth(), row(0).itemLayout.getTranslationX(), 0.1f);
        swipe(0, 200);
        assertEquals(0f, row(0).itemLayout.getTranslationX(), 0.1f);
    }
}
