/*
 * Keeps a row's view binding so the adapter can reach the row's views, with the binding's root as
 * the item view.
 */
package filter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RowListFilterBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final RowListFilterBinding binding;

    public ItemViewHolder(RowListFilterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
