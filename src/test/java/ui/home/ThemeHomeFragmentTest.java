/*
 * Tests ThemeHomeFragment, hosted alone in a bare AppCompatActivity, and the ThemeItemAdapter it
 * uses, with the catalogue server started only by tests that need data. openTab passes the
 * arguments the home pager would pass: request_api_key selects the catalogue list, and tab_name,
 * upper-cased, appears in the tab_show event. Loading is asynchronous, so tests poll item counts
 * with Support.await. The adapter test creates and binds each row type directly, without a
 * RecyclerView doing it.
 */
package ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import catalogue.CatalogueServer;
import common.AdPlaceholderViewHolder;
import common.LoadingViewHolder;
import common.NativeAdViewHolder;
import databinding.ThemeHomeBinding;
import support.Support;
import themes.PreviewKeyboardViewHolder;
import themes.ThemePageViewHolder;
import ui.ThemeItemAdapter;

@RunWith(RobolectricTestRunner.class)
public class ThemeHomeFragmentTest {
    private CatalogueServer catalogue;
    private AppCompatActivity activity;

    @After
    public void stopCatalogue() {
        // catalogue is null when a test never started a server.
        if (catalogue != null) {
            catalogue.server.stop(0);
        }
    }

    /** A tab as the home pager opens it. */
    private ThemeHomeFragment openTab(String key) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("request_api_key", key);
        arguments.putString("tab_name", key.toUpperCase());
        fragment.setArguments(arguments);
        activity.setContentView(new FrameLayout(activity));
        // The fragment goes into android.R.id.content, and commitNow runs the transaction at once,
        // so its view and adapter exist when openTab returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The gif URL may be null or empty. The adapter test shows that a card loads the gif URL when
     * one is given and the still thumbUrl when the gif is empty.
     */
    private static PageItem page(String title, String gif) throws Exception {
        return new PageItem(new JSONObject().put("title", title).put("thumbUrl", "http://x/still.png").put("thumbUrlGif", gif));
    }

    @Test
    public void aTabShowsItsKeysThemesAsATwoColumnGridLoadsTheNextPageAndLogsTabShow() throws Exception {
        catalogue = Support.startCatalogue();
        ThemeHomeFragment fragment = openTab("hot");
        // The "hot" list is expected to give 6 rows.
        Support.await(() -> fragment.themeAdapter.getItemCount() == 6);
        RecyclerView list = ((ThemeHomeBinding) fragment.binding).recyclerList;
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The tab name was upper-cased in openTab, so the event carries "tab=HOT".
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("keyboard_page/tab_show") && l.msg.contains("tab=HOT")));
    }

    @Test
    public void cardsTakeOneColumnAndOtherRowsBoth() throws Exception {
        // "none" with no server running gives no data, so rows are added by hand.
        ThemeHomeFragment fragment = openTab("none");
        fragment.themeAdapter.items.add(new ThemePageItem(page("a", null)));
        fragment.themeAdapter.items.add(new LoadingItem());
        // A theme card takes one of the two grid columns, and the loading row takes both.
        SpanSizeProvider spans = new SpanSizeProvider(fragment);
        assertEquals(1, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(1));
    }

    @Test
    public void serverDownShowsTheErrorAndRetryShowsTheThemes() throws Exception {
        catalogue = Support.startCatalogue();
        // Starting and then stopping the server leaves the saved URL pointing at a closed port, so
        // the first load fails.
        catalogue.server.stop(0);
        ThemeHomeFragment fragment = openTab("new");
        View errorView = ((ThemeHomeBinding) fragment.binding).statusPage.errorView;
        Support.await(() -> errorView.getVisibility() == View.VISIBLE);
        catalogue = Support.startCatalogue();
        fragment.requireView().findViewById(R.id.status_retry).performClick();
        // The "new" list is expected to give 3 rows, after which the status page is hidden.
        Support.await(() -> fragment.themeAdapter.getItemCount() == 3);
        assertEquals(View.GONE, ((ThemeHomeBinding) fragment.binding).statusPage.getVisibility());
    }

    @Test
    public void tappingACardOpensItsDetailAndLogsCardClick() throws Exception {
        catalogue = Support.startCatalogue();
        ThemeHomeFragment fragment = openTab("new");
        RecyclerView list = ((ThemeHomeBinding) fragment.binding).recyclerList;
        // The wait also requires position 0 to be bound as a card, since the item count can change
        // before layout creates the row.
        Support.await(() -> fragment.themeAdapter.getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) instanceof ThemePageViewHolder);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.previewIV).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail intent carries only FLAG_ACTIVITY_CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, detail.getFlags());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("card_click") && l.msg.contains("name=Velvet Rose")));
        // The detail screen is built from the same intent to check that the card's title reaches
        // it.
        ThemeDetailActivity screen = Robolectric.buildActivity(ThemeDetailActivity.class, detail).setup().get();
        assertEquals("Velvet Rose", screen.titleView.getText().toString());
    }

    @Test
    public void adapterMakesAndBindsEachRowType() throws Exception {
        ThemeItemAdapter adapter = new ThemeItemAdapter();
        // The adapter has no specific row for this anonymous Item, and it becomes an
        // AdPlaceholderViewHolder.
        Item unknown = new Item() {
        };
        Object ad = new Object();
        adapter.items.add(new PreviewItem("com.theme.preview"));
        adapter.items.add(new TitleItem("Title"));
        adapter.items.add(new LoadingItem());
        adapter.items.add(new NativeAdItem(ad));
        adapter.items.add(new ThemePageItem(page("gif", "http://x/anim.png")));
        adapter.items.add(new ThemePageItem(page("still", "")));
        adapter.items.add(unknown);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder[] holders = new RecyclerView.ViewHolder[adapter.getItemCount()];
        // Each position's view type picks the holder to create, which is then bound at that same
        // position, as a RecyclerView would do.
        for (int i = 0; i < holders.length; i++) {
            holders[i] = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holders[i], i);
        }
        assertEquals("com.theme.preview", ((PreviewKeyboardViewHolder) holders[0]).binding.KeyboardContainer.packageName);
        assertEquals("Title", ((TextView) holders[1].itemView).getText().toString());
        assertTrue(holders[2] instanceof LoadingViewHolder);
        // The native ad object is stored as the row view's tag.
        assertEquals(ad, ((NativeAdViewHolder) holders[3]).itemView.getTag());
        assertTrue(glideModel(holders[4]).contains("anim.png"));
        assertTrue(glideModel(holders[5]).contains("still.png"));
        assertTrue(holders[6] instanceof AdPlaceholderViewHolder);
    }

    private static String glideModel(RecyclerView.ViewHolder holder) {
        // The tag Glide sets under glide_custom_view_target_tag is turned into text so the tests
        // can search it for the expected image URL.
        return String.valueOf(((ThemePageViewHolder) holder).binding.previewIV.getTag(R.id.glide_custom_view_target_tag));
    }
}
