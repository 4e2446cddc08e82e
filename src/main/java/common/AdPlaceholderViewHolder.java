/*
 * Holder for an ad placeholder row, made through Companion.create.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public AdPlaceholderViewHolder create(ViewGroup parent) {
            // The parent supplies the context and layout params, while false leaves attaching the
            // row to the RecyclerView.
            return new AdPlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false));
        }
    }

    public AdPlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
