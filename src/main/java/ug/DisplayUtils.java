/*
 * Converts dp to pixels and reads the screen height, both from the context's display metrics.
 */
package ug;

import android.content.Context;

public final class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        // At density 2.75, 10 dp gives 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
