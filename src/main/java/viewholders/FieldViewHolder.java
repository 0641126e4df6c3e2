package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemFieldBinding;

/**
 * Holder of a field-work document row; keeps the row's binding.
 */
public final class FieldViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so binding a row needs no view lookups.
     */
    public final ItemFieldBinding binding;

    public FieldViewHolder(ItemFieldBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
