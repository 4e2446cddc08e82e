package ui.home;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import catalogue.CatalogueServer;
import support.Support;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHomeFragmentTest {
    private CatalogueServer catalogue;

    @Before
    public void startCatalogue() throws Exception {
        catalogue = Support.startCatalogue();
    }

    @After
    public void stopCatalogue() {
        catalogue.server.stop(0);
    }

    @Test
    public void appStartsOnTheHomeScreenWithOneTabPerCategoryAndItsThemes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        Support.await(() -> tabs.getTabCount() == 2);
        assertEquals("Hot", tabs.getTabAt(0).getText());
        assertEquals("New", tabs.getTabAt(1).getText());
        // the list fits on the screen, so both pages of "Hot" load
        Support.await(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerList);
            return list != null && list.getAdapter().getItemCount() == 6;
        });
    }
}
