/*
 * Holds one preview keyboard row's binding, whose root becomes the item view, so binding code
 * reaches the row's views through it without lookups.
 */
package themes;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardItemBinding;

public final class PreviewKeyboardViewHolder extends RecyclerView.ViewHolder {
    public final PreviewKeyboardItemBinding binding;

    public PreviewKeyboardViewHolder(PreviewKeyboardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
