/*
 * Always sets the bundled home_bg drawable on the given image view, whatever activity is passed.
 */
package image;

import android.app.Activity;
import android.widget.ImageView;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

/** The home screen's background picture. */
public final class BackgroundLoader {
    public static void load(Activity activity, ImageView imageView) {
        imageView.setImageResource(R.drawable.home_bg);
    }
}
