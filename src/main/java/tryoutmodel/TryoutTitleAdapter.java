/*
 * Shows the tryout screen's titles as a list of single text rows: setItems replaces the whole
 * content, and each row's text comes from the item at its position.
 */
package tryoutmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;

import java.util.ArrayList;
import java.util.List;

/** The tryout screen's list: its time titles. */
public final class TryoutTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Multiple> items = new ArrayList<>();

    /**
     * The elements are copied into the adapter's own list, so later changes to the given list
     * don't reach it; notifyDataSetChanged redraws every row because no diff is computed.
     */
    public void setItems(List<Multiple> titles) {
        items.clear();
        items.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the layout's
        // root must be a TextView, since binding casts it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items other than TryoutKeyboardTitle get empty text, so a recycled row never keeps an
        // earlier title.
        Multiple item = items.get(position);
        ((TextView) holder.itemView).setText(item instanceof TryoutKeyboardTitle ? ((TryoutKeyboardTitle) item).title : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
