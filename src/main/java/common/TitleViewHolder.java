/*
 * Holds a title row that the Companion's create inflates from title_item, and fills its text from
 * a TitleItem in bind.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerix.data.model.TitleItem;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false));
        }
    }

    public TitleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Casts the row's root view to TextView, so title_item's root must be a TextView or the cast
     * throws ClassCastException; a null item throws when its title is read.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.title);
    }
}
