/*
 * Holds a list row inflated from native_ad_item through the Companion's create, which does not
 * attach it to the parent. bind only stores the given ad object as the row view's tag and draws
 * nothing.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public NativeAdViewHolder create(ViewGroup parent) {
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        }
    }

    public NativeAdViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Any object fits here; passing null clears the tag.
     */
    public void bind(Object ad) {
        itemView.setTag(ad);
    }
}
