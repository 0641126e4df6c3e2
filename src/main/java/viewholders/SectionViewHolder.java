package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseTextBinding;

/**
 * Holder of a branch header row; keeps the row's binding.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so binding a row needs no view lookups.
     */
    public final BaseTextBinding binding;

    public SectionViewHolder(BaseTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
