/*
 * Holds one theme card's binding, whose root becomes the item view, together with the click
 * callback its adapter hands in. The callback takes the clicked ThemePageItem and returns Unit, so
 * binding code can pass it the row's own item.
 */
package themes;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;

import databinding.MoreAppsItemNoTitleBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemePageViewHolder extends RecyclerView.ViewHolder {
    public final MoreAppsItemNoTitleBinding binding;
    public final Function1<ThemePageItem, Unit> onItemClick;

    public ThemePageViewHolder(MoreAppsItemNoTitleBinding binding, Function1<ThemePageItem, Unit> onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
