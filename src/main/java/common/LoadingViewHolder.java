/*
 * Holds a list row that shows the loading_item layout. The Companion's create inflates it against
 * the parent RecyclerView, so the row gets the parent's layout params but is not attached to it
 * yet.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public LoadingViewHolder create(ViewGroup parent) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
