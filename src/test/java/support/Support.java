/*
 * Gives the tests a running catalogue server whose address is saved in the app's settings,
 * keyboard services they can start and later destroy, a way to mark this app's keyboard as enabled
 * and default, and a polling wait on the main looper. startKeyboard and stopKeyboards share the
 * static keyboards list, so any test that starts a keyboard must call stopKeyboards afterwards, as
 * ClipboardHolderTest does after each test.
 */
package support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.LatinIME;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;

/** What several tests share: the catalogue stand-in, the keyboard's setup, and waiting for the main thread. */
public final class Support {
    public static CatalogueServer startCatalogue() throws Exception {
        // The server is built with port 0, and the URL uses the port read back from server.port().
        CatalogueServer server = new CatalogueServer(0, Paths.get("stubs/catalogue/catalogue.txt"));
        // The URL is written with commit, so it is stored before the app first reads
        // "catalogue_url".
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("catalogue_url", "http://127.0.0.1:" + server.port()).commit();
        return server;
    }

    /**
     * This list is static, so it keeps its services across calls until stopKeyboards destroys and
     * clears them.
     */
    private static final List<ServiceController<? extends LatinIME>> keyboards = new ArrayList<>();

    /** Starts a keyboard and gives its input view; stopKeyboards ends it. */
    public static View startKeyboard(Class<? extends LatinIME> type) {
        // The service is only created; its input view is made by calling onCreateInputView
        // directly.
        ServiceController<? extends LatinIME> keyboard = Robolectric.buildService(type).create();
        keyboards.add(keyboard);
        return keyboard.get().onCreateInputView();
    }

    public static void stopKeyboards() {
        keyboards.forEach(ServiceController::destroy);
        keyboards.clear();
    }

    /** Enables this app's keyboard and makes it the current one, as the user does in the system settings. */
    public static void enableKeyboard() {
        Context context = RuntimeEnvironment.getApplication();
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(), LatinIME.class.getName(), "keyboard", null);
        // Two steps are needed: the input-method manager lists the keyboard as enabled, and the
        // secure setting names it as the default.
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Collections.singletonList(info));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(context, LatinIME.class).flattenToShortString());
    }

    /** Runs the main thread's work until the condition holds (background loads post back to it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the main looper by 20 ms of simulated time and sleeps 10 ms of real
        // time so background threads can post their results. After at most 3000 rounds, about 30 s
        // of real sleep, the assertion fails with "timed out".
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
