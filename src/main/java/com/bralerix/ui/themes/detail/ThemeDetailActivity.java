/*
 * Builds its layout in code from the Bundle sent through IntentFactory, with the keys
 * PageItem.toItem writes. The title text and the Glide image load both come from that Bundle.
 */
package com.bralerix.ui.themes.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

/** Shows a catalogue theme's picture and title. */
public final class ThemeDetailActivity extends AppCompatActivity {
    public static final IntentFactory intentFactory = new IntentFactory();
    public TextView titleView;
    public ImageView imageView;

    public static final class IntentFactory {
        public Intent createIntent(Context context, Bundle item, String tab, String source, int index, String extra) {
            return new Intent(context, ThemeDetailActivity.class).putExtra("item", item).putExtra("tab", tab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle item = getIntent().getBundleExtra("item");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        titleView = new TextView(this);
        // Height 0 with weight 1 lets the image take all the height the title leaves.
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(titleView);
        setContentView(layout);
        titleView.setText(item.getString("title"));
        // The placeholder shows until the thumbnail loads, and Glide ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(item.getString("thumbUrl")).placeholder(R.drawable.promotion_theme_placeholder).into(imageView);
    }
}
