/*
 * Starts MainActivity against a local catalogue server and waits for the home tabs. It then lets
 * the main looper run two more seconds of queued work, prints the visible view tree and renders
 * the window into a PNG. The catalogue is stopped in finally even when a step fails.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import catalogue.CatalogueServer;
import support.Support;
import ui.home.MainActivity;

/** Starts the app as its launcher does, prints what its screen shows and saves it as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        CatalogueServer catalogue = Support.startCatalogue();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A nonzero tab count is the sign the test waits for that the categories have arrived.
            Support.await(() -> ((TabLayout) activity.findViewById(com.ikeyboard.theme.rose.gold.luxury.pearls.R.id.tabLayout)).getTabCount() > 0);
            // idleFor advances the paused main looper's clock, running posted and delayed work
            // that falls due within that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // setup has laid out the decor view, so its size fits the bitmap; NATIVE graphics mode
            // makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            catalogue.server.stop(0);
        }
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped along with their children, so GONE and INVISIBLE subtrees print
        // nothing.
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
            // The instanceof check in the loop condition ends the recursion at plain views.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
